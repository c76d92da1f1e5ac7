/*
 * Static helpers shared by the tests: they start StubServices, clear and fill the Catalogue
 * singleton, build step intents, insert video rows and drive Robolectric's main looper. Most of
 * them use RuntimeEnvironment's application, so they only work inside a Robolectric test.
 */
package de.zenteza.bunniesathome;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import stubs.StubServices;

/**
 * The stand-in services and waiting for the app's background work.
 */
public final class TestSupport {

	public static void startServices() {
		try {
			StubServices.start();
		} catch (Exception e) {
			// Wraps the checked exceptions from start, so callers, including @BeforeClass methods,
			// need no throws clause.
			throw new IllegalStateException(e);
		}
	}

	public static android.content.SharedPreferences prefs(android.content.Context context) {
		return context.getSharedPreferences("bunnies.android_market", android.content.Context.MODE_PRIVATE);
	}

	/** Forgets the process-wide catalogue, as a new process would. */
	public static void resetCatalogue() {
		try {
			// Works by reflection on the private static field instance, so renaming that field
			// breaks the setup of every test.
			java.lang.reflect.Field instance = unnamed.Catalogue.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Loads the stand-in's catalogue into the app's catalogue, as CatalogueLoadTask would. */
	public static unnamed.Catalogue loadCatalogue() {
		try {
			unnamed.Catalogue catalogue = unnamed.Catalogue.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
			// Reads stubs/catalogue.json relative to the working directory, so the tests have to
			// run from the directory that contains stubs.
			catalogue.loadJson(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/catalogue.json")), "UTF-8"));
			return catalogue;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The intent that opens step {@code step} of an item, as the step activities build it. */
	public static android.content.Intent stepIntent(String path, int step, android.os.Bundle configuration) {
		// Loads the catalogue again on every call; path is an item path such as 1.101, and step is
		// the number passed to getStep.
		String id = loadCatalogue().findItem(path).getStep(step).getArg("id");
		return new android.content.Intent().setClassName("de.zenteza.bunniesathome", unnamed.Constants.getActivityClass(id))
				.putExtra("de.zenteza.step.extra.ITEM_PATH", path).putExtra("de.zenteza.step.extra.ACTIVE_STEP", step)
				.putExtra("de.zenteza.step.extra.CONFIGURATION", configuration);
	}

	/** Stores a video record as NetmInAppPayment does; returns its id. */
	public static int insertVideo(String session, String created, boolean downloaded, boolean interrupted, String url) {
		android.content.ContentValues values = new android.content.ContentValues();
		values.put("session", session);
		values.put("project_id", "201");
		values.put("project_name", "Holiday greetings");
		values.put("created", created);
		values.put("is_downloaded", downloaded);
		values.put("is_interrupted", interrupted);
		values.put("url", url);
		unnamed.VideoDao dao = new unnamed.VideoDao(org.robolectric.RuntimeEnvironment.getApplication());
		// insert returns the new row id as a long, which is narrowed to int here; SQLite gives -1
		// when an insert fails.
		int id = (int) dao.dbHelper.getWritableDatabase().insert("video", null, values);
		dao.dbHelper.close();
		return id;
	}

	/** Presses a dialog button; the dialog hands the press on through the main looper. */
	public static void press(android.app.AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling the looper after the click means the button's listener has run by the time press
		// returns.
		ShadowLooper.idleMainLooper();
	}

	/** Runs the main looper until the condition holds; background threads go on meanwhile. */
	public static void waitFor(BooleanSupplier condition) {
		// The deadline is 20 seconds of real time; a condition that is still false after it fails
		// the test.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// Advances the main looper's clock by 10 ms, then sleeps 10 ms of real time so
			// background threads can make progress; 20 seconds allows about 1000 such turns.
			ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt ends the wait with an unchecked exception instead of going on.
				throw new IllegalStateException(e);
			}
		}
	}
}

/*
 * Drives the Main hub activity under Robolectric through first run, catalogue loading, hub
 * buttons, dialogs, teaser playback and the options menu. Preferences carry the state between
 * runs: "appversion" and "hasrun" decide whether the welcome panel appears, and "jsondata" holds
 * the stored catalogue. hub() puts a Main past its first run and waits until its play button is
 * enabled. Later checks, here and in VideoListActivityTest, start from that hub.
 * getNextStartedActivity consumes the intent it returns, so each click is checked right after it.
 */
package de.zenteza.bunniesathome.ui.activity;

import static de.zenteza.bunniesathome.TestSupport.prefs;
import static de.zenteza.bunniesathome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.zenteza.bunniesathome.AppTest;
import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.TestSupport;
import unnamed.Catalogue;

public class MainTest extends AppTest {

	/**
	 * Reads the current text of a TextView in main, found by id.
	 */
	private static String text(Main main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void firstRunShowsImprintOkStoresHasRunAndLoadsCatalogue() {
		// No preferences are set beforehand, so setup() shows the welcome panel rather than the
		// hub.
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		assertEquals(View.VISIBLE, main.findViewById(R.id.firstRun).getVisibility());
		assertTrue(text(main, R.id.firstRunText).startsWith("Welcome to Bunnies at home"));

		// Accepting the panel stores "hasrun" and starts the catalogue load; the play button only
		// enables once that load has finished.
		main.findViewById(R.id.okFirstRunButton).performClick();
		assertTrue(prefs(main).getBoolean("hasrun", false));
		waitFor(() -> main.findViewById(R.id.playButton).isEnabled());
		assertTrue(main.findViewById(R.id.main).isShown());
		assertFalse(main.findViewById(R.id.firstRun).isShown());
	}

	@Test
	@Config(qualifiers = "de")
	public void olderVersionShowsGermanPanelAgainAndCancelFinishes() {
		// This first activity is only built, never set up, so it serves as a Context for writing
		// preferences before the real launch.
		Main main = Robolectric.buildActivity(Main.class).get();
		// A stored version of "4.07" below the current "4.08" brings the panel back even though
		// "hasrun" is true.
		prefs(main).edit().putString("appversion", "4.07").putBoolean("hasrun", true).commit();
		main = Robolectric.buildActivity(Main.class).setup().get();

		assertTrue(main.findViewById(R.id.firstRun).isShown());
		assertTrue(text(main, R.id.firstRunText).startsWith("Willkommen bei Bunnies at home"));
		// Showing the panel also writes the current version, so the next start would skip it.
		assertEquals("4.08", prefs(main).getString("appversion", ""));

		main.findViewById(R.id.cancelFirstRunButton).performClick();
		assertTrue(main.isFinishing());
	}

	/** A Main past its first run, with its catalogue loaded. */
	public static Main hub(Intent intent) {
		Context context = RuntimeEnvironment.getApplication();
		prefs(context).edit().putString("appversion", "4.08").putBoolean("hasrun", true).commit();
		Main main = Robolectric.buildActivity(Main.class, intent).setup().get();
		waitFor(() -> main.findViewById(R.id.playButton).isEnabled());
		return main;
	}

	@Test
	public void pastFirstRunLoadsCatalogueFromService() {
		Main main = hub(null);

		assertEquals(View.GONE, main.findViewById(R.id.loadingView).getVisibility());
		// The catalogue fetched from the service has version "0.02" and is written back to
		// "jsondata".
		assertTrue(prefs(main).getString("jsondata", "").contains("\"0.02\""));
		assertEquals("My videos", text(main, R.id.videos));
	}

	@Test
	public void storedCatalogueIsUsedWhileFreshOrOffline() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The "lastUpdated" pattern matches the SimpleDateFormat below, so a stored copy stamped
		// now counts as fresh and version "0.01" is kept instead of the service's "0.02".
		String fresh = "{\"version\":[{\"no\":\"0.01\"}],\"categories\":[],\"lastUpdated\":\"%s\"}";
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		prefs(context).edit().putString("jsondata", String.format(fresh, format.format(new java.util.Date()))).commit();
		hub(null);
		assertEquals("0.01", Catalogue.getInstance(context).getVersion());

		// The catalogue is reset so the second hub reads the stale stored copy again instead of
		// reusing the one already loaded.
		TestSupport.resetCatalogue();
		prefs(context).edit().putString("jsondata", String.format(fresh, "2020-01-01 10:00:00")).commit();
		// With no active network the stale copy from 2020 is still used, and "jsondata" is left
		// unchanged.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		hub(null);
		assertEquals("0.01", Catalogue.getInstance(context).getVersion());
		assertTrue(prefs(context).getString("jsondata", "").contains("2020-01-01 10:00:00"));
	}

	@Test
	public void hubButtonsOpenTheirScreens() {
		Main main = hub(null);

		main.findViewById(R.id.playButton).performClick();
		assertEquals(VideoListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.videos).performClick();
		assertEquals(OwnVideosActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void ownVideosExtraOpensOwnVideos() {
		Intent intent = new Intent().putExtra("de.zenteza.MAIN.SHOW_OWN_VIDEOS", true);
		Main main = hub(intent);

		// The own-videos screen starts asynchronously after loading, so the code waits for a
		// started activity.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals(OwnVideosActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Main removes the extra from its intent after handling it, so the screen does not reopen
		// from the same intent.
		assertFalse(intent.hasExtra("de.zenteza.MAIN.SHOW_OWN_VIDEOS"));
	}

	@Test
	public void playWithoutNetworkOrWithOtherVersionShowsDialogs() throws Exception {
		Main main = hub(null);

		// A catalogue with version "0.03" replaces the loaded one; the play click then shows
		// dialog 1 instead of opening the list.
		Catalogue.getInstance(main).loadJson("{\"version\":[{\"no\":\"0.03\"}]}");
		main.findViewById(R.id.playButton).performClick();
		assertNotNull(shadowOf(main).getDialogById(1));
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		main.findViewById(R.id.playButton).performClick();
		assertNotNull(shadowOf(main).getDialogById(0));
		// Neither click started an activity, since getNextStartedActivity would still hold any
		// unread intent.
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void teaserPlaysLocaleVideoAndClosesOnCompletion() {
		Main main = hub(null);
		main.findViewById(R.id.teaser_thumbnail).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();

		VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
		VideoView video = (VideoView) player.findViewById(R.id.surface_view);
		// The default locale is English, so the teaser resolves to the English raw video.
		assertEquals("android.resource://de.zenteza.bunniesathome/" + R.raw.bunnies_en, shadowOf(video).getVideoURIString());
		// Calling the completion listener with a null player is enough to finish the activity.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertTrue(player.isFinishing());
	}

	@Test
	public void optionsMenuOpensImprint() {
		Main main = hub(null);
		shadowOf(main).clickMenuItem(R.id.menu_standardtext);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ImprintActivity.class.getName(), intent.getComponent().getClassName());

		ImprintActivity imprint = Robolectric.buildActivity(ImprintActivity.class, intent).setup().get();
		assertTrue(((TextView) imprint.findViewById(R.id.title)).getText().toString().startsWith("Imprint"));
		assertTrue(((TextView) imprint.findViewById(R.id.link)).getText().toString().startsWith("Welcome"));
	}
}

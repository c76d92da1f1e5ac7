/*
 * Covers the final step screen, which sends a finished item's values to the movie service, and the
 * error screen it falls back to. create() builds CreateVideoActivity from a step intent for item
 * "2.201" with the bundle earlier steps would have stored. StubServices records what reached the
 * service, keyed by the activity's output path. Each stage's ResultReceiver maps a failure to an
 * ErrorCode, which reaches VideoErrorActivity as the ordinal in "de.zenteza.ERROR".
 */
package de.zenteza.bunniesathome.ui.activity.steps;

import static de.zenteza.bunniesathome.TestSupport.stepIntent;
import static de.zenteza.bunniesathome.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import de.zenteza.bunniesathome.AppTest;
import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.activity.Main;
import de.zenteza.bunniesathome.ui.activity.VideoErrorActivity;
import stubs.StubServices;
import unnamed.ErrorCode;
import unnamed.ImageUploadResultReceiver;
import unnamed.MapsResultReceiver;
import unnamed.ParamsResultReceiver;
import unnamed.SessionResultReceiver;
import unnamed.TextResultReceiver;

public class CreateVideoActivityTest extends AppTest {

	/** The screen after the last step of item 2.201, with what its steps stored. */
	public static CreateVideoActivity create(boolean withPhoto) {
		Bundle configuration = new Bundle();
		configuration.putString("place", "Berlin");
		configuration.putString("name", "Anna");
		configuration.putString("signature", "Greetings from Anna");
		if (withPhoto) {
			configuration.putParcelable("photo", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
		}
		Intent intent = stepIntent("2.201", 3, configuration).setClass(RuntimeEnvironment.getApplication(), CreateVideoActivity.class)
				.putExtra("de.zenteza.step.extra.ACTIVE_STEP", 4);
		return Robolectric.buildActivity(CreateVideoActivity.class, intent).setup().get();
	}

	@Test
	public void valuesReachTheServiceAndEnableBuying() {
		CreateVideoActivity create = create(true);
		Button buy = (Button) create.findViewById(R.id.buy_video_button);
		assertEquals("Your video costs 1.49 EUR.", ((TextView) create.findViewById(R.id.price_text)).getText().toString());

		// Buying is enabled only after every upload has finished; by then dialog 0 has been
		// dismissed.
		waitFor(buy::isEnabled);
		assertFalse(shadowOf(create).getDialogById(0).isShowing());
		StubServices.Session session = StubServices.sessions.get(CreateVideoActivity.getOutputPath(create));
		assertEquals("201", session.item);
		assertEquals("Anna", session.texts.get("name"));
		assertEquals("Greetings from Anna", session.texts.get("signature"));
		assertEquals(Arrays.asList("Berlin"), session.places);
		// The photo reaches the service as encoded bytes, so only their first four bytes are
		// compared.
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(session.images.get("photo"), 4));
	}

	/**
	 * Waits for the asynchronous error start, checks that it is the error screen and consumes its
	 * intent.
	 */
	private static Intent nextError(CreateVideoActivity create) {
		waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
		Intent intent = shadowOf(create).getNextStartedActivity();
		assertEquals(VideoErrorActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void missingImageIsRefusedAndOfflineShowsDialog() {
		CreateVideoActivity create = create(false);
		// Without the photo the upload is refused with ERROR_PARAMS_MISSING and buying stays
		// disabled.
		assertEquals(ErrorCode.ERROR_PARAMS_MISSING.ordinal(), nextError(create).getIntExtra("de.zenteza.ERROR", -1));
		assertFalse(((Button) create.findViewById(R.id.buy_video_button)).isEnabled());

		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// A new screen built while offline shows dialog 1.
		assertTrue(shadowOf(create(true)).getDialogById(1).isShowing());
	}

	@Test
	public void eachStageReportsItsErrorCode() {
		CreateVideoActivity create = create(true);
		// The real upload chain must finish first, so its own results cannot start an error screen
		// between the stage checks below.
		waitFor(((Button) create.findViewById(R.id.buy_video_button))::isEnabled);
		ResultReceiver[] stages = {new SessionResultReceiver(create, new Handler()), new TextResultReceiver(create, new Handler()),
				new MapsResultReceiver(create, new Handler()), new ImageUploadResultReceiver(create, new Handler()),
				new ParamsResultReceiver(create, new Handler(), new Button(create))};
		// Matched to stages by index: a failing session reports ERROR_SERVER_SESSION, the text,
		// map and image uploads report ERROR_SERVER_UPLOAD, and the params stage reports
		// ERROR_PARAMS_MISSING.
		ErrorCode[] codes = {ErrorCode.ERROR_SERVER_SESSION, ErrorCode.ERROR_SERVER_UPLOAD, ErrorCode.ERROR_SERVER_UPLOAD,
				ErrorCode.ERROR_SERVER_UPLOAD, ErrorCode.ERROR_PARAMS_MISSING};
		for (int i = 0; i < stages.length; i++) {
			// Result code 1 with an empty bundle counts as a failure for every stage.
			stages[i].send(1, new Bundle());
			assertEquals(codes[i].ordinal(), nextError(create).getIntExtra("de.zenteza.ERROR", -1));
		}
	}

	@Test
	public void errorScreenShowsTextPerCodeAndLeavesOnlyToMain() {
		// Indexed by ErrorCode ordinal, so this array needs one text per enum value, nine in all.
		String[] texts = {"An error occurred.", "The video could not be rendered.", "Some values of the video are missing.",
				"The image could not be read.", "The video could not be stored.", "The payment did not go through.",
				"The movie service could not start a session.", "Your values could not be uploaded.",
				"The movie service has a problem. Please try again later."};
		for (ErrorCode code : ErrorCode.values()) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoErrorActivity.class).putExtra("de.zenteza.ERROR", code.ordinal());
			VideoErrorActivity error = Robolectric.buildActivity(VideoErrorActivity.class, intent).setup().get();
			assertEquals(texts[code.ordinal()], ((TextView) error.findViewById(R.id.error_text)).getText().toString());
		}
		// Without an "de.zenteza.ERROR" extra the screen shows the text for ordinal 0.
		VideoErrorActivity error = Robolectric.buildActivity(VideoErrorActivity.class).setup().get();
		assertEquals(texts[0], ((TextView) error.findViewById(R.id.error_text)).getText().toString());
		// Back is consumed and does not finish the screen; only the main button leaves it,
		// returning to Main with FLAG_ACTIVITY_CLEAR_TOP alone.
		assertTrue(error.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(error.isFinishing());
		error.findViewById(R.id.error_main_button).performClick();
		Intent main = shadowOf(error).getNextStartedActivity();
		assertEquals(Main.class.getName(), main.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
	}
}

/*
 * Drives the step activities through Robolectric and checks what each one hands on. Every step is
 * built from stepIntent with an item path such as "1.102", a step index and a configuration
 * bundle. A click on its next or apply button must then start the following step's activity with
 * all values collected so far. The helpers next and configuration read the intent the activity
 * just started and the bundle it carries, so a test can feed one step's outgoing intent straight
 * into the next buildActivity. Text entry, image choice, cropping and routing are covered,
 * including the error activity on input that cannot be used.
 */
package de.zenteza.bunniesathome.ui.activity.steps;

import static de.zenteza.bunniesathome.TestSupport.stepIntent;
import static de.zenteza.bunniesathome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import de.zenteza.bunniesathome.AppTest;
import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.activity.VideoErrorActivity;
import de.zenteza.bunniesathome.ui.view.ScaleRotateImageView;
import unnamed.Constants;
import unnamed.ErrorCode;

public class StepActivitiesTest extends AppTest {

	/**
	 * Takes the next started intent off Robolectric's record of this activity, so each call
	 * consumes one intent and gives null once none are left; two calls in a row therefore see two
	 * different starts.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Every step passes its collected values on in this bundle extra, and the tests read the text
	 * vars, the place and the photo from it.
	 */
	private static Bundle configuration(Intent intent) {
		return intent.getBundleExtra("de.zenteza.step.extra.CONFIGURATION");
	}

	@Test
	public void textStepsFillVarsShowMapAndLeadToCreation() {
		// Item 1.102 starts with a text step; a click with an empty entry must only show the toast
		// and start nothing.
		SetTextActivity text = Robolectric.buildActivity(SetTextActivity.class, stepIntent("1.102", 0, new Bundle())).setup().get();
		text.findViewById(R.id.set_text_next).performClick();
		assertEquals("Please enter a text.", ShadowToast.getTextOfLatestToast());
		assertNull(next(text));

		((EditText) text.findViewById(R.id.set_text_entry)).setText("Anna");
		text.findViewById(R.id.set_text_next).performClick();
		// The second step of 1.102 is again a SetTextActivity, now at index 1, and the first entry
		// has been stored under host.
		Intent maps = next(text);
		assertEquals(SetTextActivity.class.getName(), maps.getComponent().getClassName());
		assertEquals(1, maps.getIntExtra("de.zenteza.step.extra.ACTIVE_STEP", 0));
		assertEquals("Anna", configuration(maps).getString("host"));

		// Building an activity from the started intent gives the second step the configuration of
		// the first; this step also shows a map image above its entry.
		SetTextActivity place = Robolectric.buildActivity(SetTextActivity.class, maps).setup().get();
		assertNotNull(((ImageView) place.findViewById(R.id.set_text_map)).getDrawable());
		((EditText) place.findViewById(R.id.set_text_entry)).setText("Berlin");
		place.findViewById(R.id.set_text_next).performClick();
		Intent create = next(place);
		// Values accumulate across steps: the create intent holds place from this step and host
		// from the first.
		assertEquals(CreateVideoActivity.class.getName(), create.getComponent().getClassName());
		assertEquals("Berlin", configuration(create).getString("place"));
		assertEquals("Anna", configuration(create).getString("host"));
	}

	@Test
	public void varsGetTheEntryInPlaceOfValue() {
		// For item 1.101 the test expects the greeting var to hold a sentence built around the
		// entry while the name var gets the bare entry, so a var keeps the text around its
		// placeholder value.
		SetTextActivity text = Robolectric.buildActivity(SetTextActivity.class, stepIntent("1.101", 0, new Bundle())).setup().get();
		((EditText) text.findViewById(R.id.set_text_entry)).setText("Ben");
		text.findViewById(R.id.set_text_next).performClick();
		Intent choose = next(text);
		assertEquals(ChooseImageActivity.class.getName(), choose.getComponent().getClassName());
		assertEquals("Happy birthday, Ben!", configuration(choose).getString("greeting"));
		assertEquals("Ben", configuration(choose).getString("name"));
	}

	/** Answers the media scan that Android runs for a camera intent's file Uri. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		/**
		 * The tests need only call; the other methods report success or return nothing.
		 */
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void imageStepStoresGalleryOrCameraUri() {
		// The provider is registered under MediaStore's authority before the activity is built, so
		// media calls made while choosing an image reach MediaScanner.
		ProviderInfo media = new ProviderInfo();
		media.authority = MediaStore.AUTHORITY;
		Robolectric.buildContentProvider(MediaScanner.class).create(media);
		ChooseImageActivity choose = Robolectric.buildActivity(ChooseImageActivity.class, stepIntent("2.201", 1, new Bundle())).setup().get();
		ShadowActivity shadow = shadowOf(choose);

		// Gallery flow: request code 0, and an OK result carrying the picked Uri as data starts
		// the crop step with that Uri stored as photo.
		choose.findViewById(R.id.select_gallery_image_button).performClick();
		ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
		assertEquals(0, gallery.requestCode);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		Intent crop = next(choose);
		assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
		assertEquals(picked, configuration(crop).getParcelable("photo"));
		// Empties the record of started activities, so nothing left over from the gallery flow is
		// returned by later next calls.
		shadow.clearNextStartedActivities();

		// Camera flow: request code 1, and the photo is a file named camera_shot_photo in
		// Constants.tmpDir rather than anything taken from the result.
		choose.findViewById(R.id.select_photo_image_button).performClick();
		ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
		assertEquals(1, camera.requestCode);
		Uri file = Uri.fromFile(new File(Constants.tmpDir, "camera_shot_photo"));
		// The camera intent is also on the plain record; taking it off here makes the null check
		// below see only what the cancelled result started, which must be nothing.
		assertEquals(camera.intent, next(choose));
		shadow.receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertNull(next(choose));
		// An OK result with null data must still store the photo, and what is stored is the tmpDir
		// file Uri.
		shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(file, configuration(next(choose)).getParcelable("photo"));
	}

	/** A gallery image; Robolectric's MediaStore answers any image Uri with a bitmap. */
	private static final Uri IMAGE = Uri.parse("content://media/external/images/media/7");

	/**
	 * Builds the crop step at index 2 with the image as photo. It then blocks until the view's
	 * scale is no longer 0, which the tests take to mean the image has been loaded and fitted;
	 * reading the scale any earlier would give 0.
	 */
	private static CropImageActivity crop(String path, Uri image) {
		Bundle configuration = new Bundle();
		configuration.putParcelable("photo", image);
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, stepIntent(path, 2, configuration)).setup().get();
		waitFor(() -> CropImageActivity.getScaleRotateView(crop).getScale() != 0f);
		return crop;
	}

	@Test
	public void cropZoomsRotatesResetsAndStoresCroppedBitmap() {
		CropImageActivity crop = crop("1.101", IMAGE);
		ScaleRotateImageView view = CropImageActivity.getScaleRotateView(crop);
		// fit is the fitted starting scale that reset must restore.
		float fit = view.getScale();
		assertTrue(CropImageActivity.isImageLoaded(crop));

		// Each zoom click multiplies or divides the scale by 1.05: one out gives fit/1.05, and two
		// in then give fit/1.05*1.05*1.05 = fit*1.05. Rotation moves 10 degrees per click, left
		// negative: -10, then +10 after two clicks right.
		crop.findViewById(R.id.image_zoom_out).performClick();
		assertEquals(fit / 1.05f, view.getScale(), 1e-4f);
		crop.findViewById(R.id.image_zoom_in).performClick();
		crop.findViewById(R.id.image_zoom_in).performClick();
		assertEquals(fit * 1.05f, view.getScale(), 1e-4f);
		crop.findViewById(R.id.image_rotate_left).performClick();
		assertEquals(-10f, CropImageActivity.getRotation(crop), 0f);
		crop.findViewById(R.id.image_rotate_right).performClick();
		crop.findViewById(R.id.image_rotate_right).performClick();
		assertEquals(10f, CropImageActivity.getRotation(crop), 0f);
		// Reset must bring back the fitted scale exactly, hence a delta of 0.
		crop.findViewById(R.id.crop_reset).performClick();
		assertEquals(fit, view.getScale(), 0f);

		((Button) crop.findViewById(R.id.crop_apply)).performClick();
		Intent create = next(crop);
		assertEquals(CreateVideoActivity.class.getName(), create.getComponent().getClassName());
		// For item 1.101 the stored bitmap is cut to 0.75 of the view's width, truncated to int: a
		// 480 pixel wide view gives 360.
		Bitmap stored = (Bitmap) configuration(create).getParcelable("photo");
		assertEquals((int) (0.75 * view.getWidth()), stored.getWidth());
	}

	@Test
	public void cropWithoutFrameStoresWholeViewAndUnreadableImageShowsError() {
		// For item 2.201 the test expects isImageLoaded to be false and apply to store a bitmap as
		// wide as the whole view.
		CropImageActivity crop = crop("2.201", IMAGE);
		assertFalse(CropImageActivity.isImageLoaded(crop));
		crop.findViewById(R.id.crop_apply).performClick();
		Bitmap stored = (Bitmap) configuration(next(crop)).getParcelable("photo");
		assertEquals(CropImageActivity.getScaleRotateView(crop).getWidth(), stored.getWidth());

		// A Bitmap under photo, where a Uri is expected, must make the crop step start
		// VideoErrorActivity at once with ERROR_READING_IMAGE's ordinal; the default of -1 cannot
		// match, since ordinals start at 0.
		Bundle notUri = new Bundle();
		notUri.putParcelable("photo", stored);
		CropImageActivity broken = Robolectric.buildActivity(CropImageActivity.class, stepIntent("2.201", 2, notUri)).setup().get();
		Intent error = next(broken);
		assertEquals(VideoErrorActivity.class.getName(), error.getComponent().getClassName());
		assertEquals(ErrorCode.ERROR_READING_IMAGE.ordinal(), error.getIntExtra("de.zenteza.ERROR", -1));
	}

	@Test
	public void stepRoutingByIdAndLastStep() {
		// getActivityClass maps a step id to an activity class name, and any other id, null
		// included, to VideoErrorActivity.
		assertEquals(SetTextActivity.class.getName(), Constants.getActivityClass("de.zenteza.step.SET_TEXT"));
		assertEquals(ChooseImageActivity.class.getName(), Constants.getActivityClass("de.zenteza.step.CHOOSE_IMAGE"));
		assertEquals(CropImageActivity.class.getName(), Constants.getActivityClass("de.zenteza.step.CROP_IMAGE"));
		assertEquals(CreateVideoActivity.class.getName(), Constants.getActivityClass("de.zenteza.step.CREATE_VIDEO"));
		assertEquals(VideoErrorActivity.class.getName(), Constants.getActivityClass("de.zenteza.step.OTHER"));
		assertEquals(VideoErrorActivity.class.getName(), Constants.getActivityClass(null));

		// Step 0 of item 2.202 is its last, so it has no next id; step 0 of item 2.201 is followed
		// by CHOOSE_IMAGE.
		SetTextActivity text = Robolectric.buildActivity(SetTextActivity.class, stepIntent("2.202", 0, new Bundle())).setup().get();
		assertTrue(text.isLastStep());
		assertNull(text.getNextStepId());
		SetTextActivity first = Robolectric.buildActivity(SetTextActivity.class, stepIntent("2.201", 0, new Bundle())).setup().get();
		assertFalse(first.isLastStep());
		assertEquals("de.zenteza.step.CHOOSE_IMAGE", first.getNextStepId());
		// With the active step set to 5, which the test expects to find no step for, the activity
		// must start VideoErrorActivity.
		SetTextActivity missing = Robolectric.buildActivity(SetTextActivity.class, stepIntent("2.202", 0, new Bundle())
				.putExtra("de.zenteza.step.extra.ACTIVE_STEP", 5)).setup().get();
		assertEquals(VideoErrorActivity.class.getName(), next(missing).getComponent().getClassName());
	}
}

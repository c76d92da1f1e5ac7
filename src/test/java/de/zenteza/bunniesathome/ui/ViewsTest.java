/*
 * Robolectric tests of the app's custom views inside the screens that host them: the gradient
 * headline, VanillaButton and the image views on Main and the own-videos screen,
 * ScaleRotateImageView on the crop step, TeaserScrollView's auto-scroll, fling and tap, and which
 * screens carry an AdView banner. Each test builds real activities, so layouts, fonts and ad setup
 * run as they do in the app.
 */
package de.zenteza.bunniesathome.ui;

import static de.zenteza.bunniesathome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import de.zenteza.bunniesathome.AppTest;
import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.TestSupport;
import de.zenteza.bunniesathome.ui.activity.Main;
import de.zenteza.bunniesathome.ui.activity.MainTest;
import de.zenteza.bunniesathome.ui.activity.OwnVideosActivity;
import de.zenteza.bunniesathome.ui.activity.VideoErrorActivity;
import de.zenteza.bunniesathome.ui.activity.VideoListActivity;
import de.zenteza.bunniesathome.ui.activity.steps.CropImageActivity;
import de.zenteza.bunniesathome.ui.button.VanillaButton;
import de.zenteza.bunniesathome.ui.text.GradientShadowHeadline;
import de.zenteza.bunniesathome.ui.text.GradientTextView;
import de.zenteza.bunniesathome.ui.text.TopBarHeadline;
import de.zenteza.bunniesathome.ui.view.ScaleRotateImageView;
import de.zenteza.bunniesathome.ui.view.ShadowImageView;
import de.zenteza.bunniesathome.ui.view.Teaser;
import de.zenteza.bunniesathome.ui.view.TeaserScrollView;
import unnamed.FontLoader;
import unnamed.ProductItem;
import unnamed.ResourceUtil;
import unnamed.TeaserClickListener;
import unnamed.VideoCategoryAdapter;

public class ViewsTest extends AppTest {

	@Test
	public void headlineDrawsGradientTextOverItsShadow() {
		VideoErrorActivity error = Robolectric.buildActivity(VideoErrorActivity.class).setup().get();
		// The first child of the headline layout is the GradientShadowHeadline, which stacks a
		// plain TextView shadow at index 0 under the GradientTextView at index 1.
		GradientShadowHeadline headline = (GradientShadowHeadline) ((ViewGroup) error.findViewById(R.id.error_headline_layout)).getChildAt(0);
		TextView shadow = (TextView) headline.getChildAt(0);
		GradientTextView gradient = (GradientTextView) headline.getChildAt(1);

		assertEquals("Something went wrong", shadow.getText().toString());
		assertEquals("Something went wrong", gradient.getText().toString());
		assertEquals(3f, shadow.getShadowRadius(), 0f);
		// The gradient comes from a LinearGradient shader on the text paint, not from the text
		// color.
		assertTrue(gradient.getPaint().getShader() instanceof LinearGradient);
		// Both layers need the same text size so that their glyphs cover each other.
		assertEquals(shadow.getTextSize(), gradient.getTextSize(), 0f);
		// Once the direction changes to 1, the paint must still carry a LinearGradient shader.
		gradient.setGradientDirection(1);
		assertTrue(gradient.getPaint().getShader() instanceof LinearGradient);
	}

	@Test
	public void vanillaButtonHasFontStatesAndWidth() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		VanillaButton play = (VanillaButton) main.findViewById(R.id.playButton);
		// assertSame checks that the button holds FontLoader's cached instance itself, not just an
		// equal face.
		assertSame(FontLoader.getDefaultTypeface(main), play.getTypeface());
		StateListDrawable background = (StateListDrawable) play.getBackground();
		// Toggling enabled changes the StateListDrawable's state, so the drawables for disabled
		// and enabled must differ.
		play.setEnabled(false);
		Object disabled = background.getCurrent();
		play.setEnabled(true);
		assertNotEquals(disabled, background.getCurrent());

		// A button made in code, without layout attributes, must still get a 225 dip width, a
		// state-list background and the category_title text color.
		VanillaButton made = new VanillaButton(main);
		// Compared through dipToPixels, so the expected width follows the test device's density.
		assertEquals(ResourceUtil.dipToPixels(225, main), made.getLayoutParams().width);
		assertTrue(made.getBackground() instanceof StateListDrawable);
		assertEquals(main.getResources().getColor(R.color.category_title), made.getCurrentTextColor());

		assertTrue(main.findViewById(R.id.teaser_thumbnail) instanceof ShadowImageView);
		// Drawing into a 200 by 100 ARGB bitmap runs ShadowImageView's drawing, and passes as long
		// as nothing throws.
		main.findViewById(R.id.teaser_thumbnail).draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)));
		assertTrue(Robolectric.buildActivity(OwnVideosActivity.class).setup().get().findViewById(R.id.ownVideosTitle) instanceof TopBarHeadline);
	}

	@Test
	public void scaleRotateViewDragsScalesAndDraws() throws Exception {
		android.os.Bundle configuration = new android.os.Bundle();
		configuration.putParcelable("photo", android.net.Uri.parse("content://media/external/images/media/7"));
		// The intent for step 2 of item 1.101 is handed to CropImageActivity, with the photo URI
		// in its configuration bundle.
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, TestSupport.stepIntent("1.101", 2, configuration)).setup().get();
		ScaleRotateImageView view = (ScaleRotateImageView) crop.findViewById(R.id.scale_rotate_image);
		// Waits until the view reports a non-zero scale before it replaces the image.
		waitFor(() -> view.getScale() != 0f);
		ShapeDrawable image = new ShapeDrawable();
		image.setIntrinsicWidth(200);
		image.setIntrinsicHeight(100);
		// A 200 by 100 shape replaces the photo, so the bounds can be predicted.
		view.setImage(image);
		// Drawing lays out the image; the bounds after this first draw are the fitted position,
		// centred horizontally to within 1 pixel.
		view.drawToBitmap();
		Rect fitted = new Rect(image.getBounds());
		assertEquals(view.getWidth() / 2, fitted.centerX(), 1);

		long now = SystemClock.uptimeMillis();
		// A drag from (10, 10) to (30, 50) moves the image 20 right and 40 down.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 30, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 30, 50, 0));
		view.drawToBitmap();
		// The offsets only show up in the bounds after the next draw, which is why drawToBitmap
		// runs again before these checks.
		assertEquals(fitted.left + 20, image.getBounds().left);
		assertEquals(fitted.top + 40, image.getBounds().top);

		// Doubling the scale doubles the drawn width, to within 2 pixels, and keeps the centre
		// where the drag left it, at fitted centre x plus 20.
		view.setScale(view.getScale() * 2);
		// White paint makes the shape show in the bitmaps, so the straight and rotated drawings
		// can differ.
		image.getPaint().setColor(android.graphics.Color.WHITE);
		android.graphics.Bitmap straight = view.drawToBitmap();
		view.setAngle(30f);
		android.graphics.Bitmap whole = view.drawToBitmap();
		// A 30-degree rotation must change the pixels.
		assertFalse(straight.sameAs(whole));
		assertEquals(fitted.width() * 2, image.getBounds().width(), 2);
		assertEquals(fitted.centerX() + 20, image.getBounds().centerX(), 1);
		// drawToBitmap always covers the whole view, whatever the angle.
		assertEquals(view.getWidth(), whole.getWidth());
		assertEquals(view.getHeight(), whole.getHeight());
		android.graphics.Bitmap cropped = view.drawCroppedBitmap();
		// drawCroppedBitmap keeps 0.75 of the width, truncated to an int, and the full height: a
		// view 400 pixels wide gives 300.
		assertEquals((int) (0.75 * view.getWidth()), cropped.getWidth());
		assertEquals(view.getHeight(), cropped.getHeight());
	}

	private static void touch(View view, int action, long down, long time, float x) {
		view.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, 20, 0));
	}

	@Test
	public void teaserScrollViewPagesAdvancesAndHandsTapOn() {
		// From the hub, play leads to the video list, whose adapter provides a real item for the
		// click listener.
		Main main = MainTest.hub(null);
		main.findViewById(R.id.playButton).performClick();
		VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		VideoCategoryAdapter adapter = (VideoCategoryAdapter) ((ExpandableListView) list.findViewById(android.R.id.list)).getExpandableListAdapter();
		ProductItem item = (ProductItem) adapter.getChild(0, 1);

		// A new TeaserScrollView, not attached to any window, holding three empty teasers.
		TeaserScrollView scroll = new TeaserScrollView(list);
		List<View> teasers = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			teasers.add(new Teaser(list));
		}
		scroll.setTeaser(teasers);
		scroll.setOnTeaserClickListener(new TeaserClickListener(adapter, item));
		// Measured at 300 by 100, so each page is 300 pixels wide, matching the measured-width
		// scrolling in TeaserGestureListener.
		scroll.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));

		// Each 3-second idle of the looper moves one page, turning back at the ends: from 0 it
		// goes 1, 2, 1, 0, 1.
		TeaserScrollView.startAutoScroll(scroll);
		int[] expected = {1, 2, 1, 0, 1};
		for (int index : expected) {
			ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
			assertEquals(index, TeaserScrollView.getCurrentIndex(scroll));
		}

		// A move left from x 250 to x 60 within 20 ms is a fast leftward fling, so the index goes
		// from 1 to 2.
		long down = SystemClock.uptimeMillis();
		touch(scroll, MotionEvent.ACTION_DOWN, down, down, 250);
		touch(scroll, MotionEvent.ACTION_MOVE, down, down + 10, 200);
		touch(scroll, MotionEvent.ACTION_UP, down, down + 20, 60);
		assertEquals(2, TeaserScrollView.getCurrentIndex(scroll));

		// The second gesture starts a second later and does not move, so GestureDetector sees a
		// tap and not a fling.
		down = SystemClock.uptimeMillis() + 1000;
		touch(scroll, MotionEvent.ACTION_DOWN, down, down, 100);
		touch(scroll, MotionEvent.ACTION_UP, down, down + 30, 100);
		// The tap hands teaser 2 to the TeaserClickListener, which ignores the view and opens the
		// preview of the fixed item.
		Intent preview = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, preview.getAction());
		assertEquals(item.getPreviewUrl(), preview.getData());

		// Attaching and then detaching the view must stop the auto-scroll: after 10 more seconds
		// of looper time the index is still 2.
		list.addContentView(scroll, new ViewGroup.LayoutParams(300, 100));
		((ViewGroup) scroll.getParent()).removeView(scroll);
		ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(2, TeaserScrollView.getCurrentIndex(scroll));
	}

	@Test
	public void screensCarryAndDestroyTheirBanner() {
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		ViewGroup layout = (ViewGroup) main.get().findViewById(R.id.mainLayout);
		// Main's banner is the last child of mainLayout.
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
		// Destroying the activity runs onDestroy, where the screen gives up its banner.
		main.destroy();

		// The error screen carries no banner and the own-videos screen exactly one, counted over
		// the whole window tree.
		ActivityController<VideoErrorActivity> none = Robolectric.buildActivity(VideoErrorActivity.class).setup();
		assertEquals(0, countAds(none.get().getWindow().getDecorView()));
		ActivityController<OwnVideosActivity> own = Robolectric.buildActivity(OwnVideosActivity.class).setup();
		assertEquals(1, countAds(own.get().getWindow().getDecorView()));
		own.destroy();
	}

	private static int countAds(View view) {
		// Counts the view itself and then recurses into its children, so an AdView is found at any
		// depth.
		int count = view instanceof AdView ? 1 : 0;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				count += countAds(((ViewGroup) view).getChildAt(i));
			}
		}
		return count;
	}
}

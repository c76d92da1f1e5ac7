/*
 * Lets the user zoom and rotate an image before continuing. onCreate decodes the image URI stored
 * in the configuration under this step's var into a Bitmap, and shows a finish image in the
 * preview if the step names one. It then wires the zoom, rotate, continue and reset buttons. The
 * bitmap, zoom, rotation and loaded flag are private, so code outside this class reaches them only
 * through the static accessors.
 */
package de.zenteza.bunniesathome.ui.activity.steps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdView;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.view.ScaleRotateImageView;

import unnamed.AdHelper;
import unnamed.ContinueClickListener;
import unnamed.CropActionClickListener;
import unnamed.CropImageSetupRunnable;
import unnamed.EmptyTouchListener;
import unnamed.ErrorCode;
import unnamed.FontLoader;
import unnamed.ImageLoader;
import unnamed.RotateClickListener;
import unnamed.ZoomClickListener;

public class CropImageActivity extends StepActivity {

	private Bitmap bitmap;
	/**
	 * Both start at 0 and change only through setZoom and setRotation or code in this class.
	 */
	private float zoom = 0f;
	private float rotation = 0f;
	private ImageLoader imageLoader = new ImageLoader();
	/**
	 * Becomes true only when the step names a finish image and it has been handed to the loader.
	 */
	private boolean imageLoaded = false;
	private ScaleRotateImageView scaleRotateView;
	private ImageView previewImage;
	private AdView adView;

	public static ScaleRotateImageView getScaleRotateView(CropImageActivity activity) {
		return activity.scaleRotateView;
	}

	public static void setZoom(CropImageActivity activity, float zoom) {
		activity.zoom = zoom;
	}

	public static Bitmap getBitmap(CropImageActivity activity) {
		return activity.bitmap;
	}

	public static void setRotation(CropImageActivity activity, float rotation) {
		activity.rotation = rotation;
	}

	public static float getZoom(CropImageActivity activity) {
		return activity.zoom;
	}

	public static float getRotation(CropImageActivity activity) {
		return activity.rotation;
	}

	public static boolean isImageLoaded(CropImageActivity activity) {
		return activity.imageLoaded;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);
		AdHelper.initialize();
		adView = AdHelper.createAdView(this);
		FrameLayout frame = (FrameLayout) findViewById(R.id.frame);
		frame.addView(adView);

		scaleRotateView = (ScaleRotateImageView) findViewById(R.id.scale_rotate_image);
		previewImage = (ImageView) findViewById(R.id.crop_preview);
		previewImage.setVisibility(View.GONE);
		previewImage.setOnTouchListener(new EmptyTouchListener(this));

		try {
			// image resource
			Bundle configuration = getConfiguration();
			// Reads the URI stored under this step's "var" key, and getBitmap decodes the whole
			// image through the content resolver.
			Parcelable uri = configuration.getParcelable(step.getArg("var"));
			// get bitmap from URI
			bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), (Uri) uri);
			// A step without "fith_image" gets null here, which leaves the preview hidden and
			// imageLoaded false.
			String image = step.getArg("fith_image");

			// show optional finish image, if one
			if (image != null) {
				imageLoaded = true;
				imageLoader.displayImage(image, previewImage);
				previewImage.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			// Any exception, such as an unreadable image, leads to the error screen with
			// ERROR_READING_IMAGE. onCreate then carries on, so the setup below runs with bitmap
			// set to null.
			bitmap = null;
            Intent intent = new Intent();
            intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.VideoErrorActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("de.zenteza.ERROR", ErrorCode.ERROR_READING_IMAGE.ordinal());
            startActivity(intent);
		}

		TextView textView;
		ImageButton button;

		// Posting puts the setup on the view's message queue, so it runs after onCreate has
		// returned.
		scaleRotateView.post(new CropImageSetupRunnable(this));

		/* zoom buttons */

		textView = (TextView) findViewById(R.id.image_zoom_text);
		textView.setTypeface(FontLoader.getDefaultTypeface(this));
		textView.setText(step.getArg("zoom"));

		button = (ImageButton) findViewById(R.id.image_zoom_out);
		ImageButton buttonIn = (ImageButton) findViewById(R.id.image_zoom_in);
		// One listener instance serves both zoom buttons, and likewise one serves both rotate
		// buttons below.
		ZoomClickListener zoomListener = new ZoomClickListener(this);
		button.setOnClickListener(zoomListener);
		buttonIn.setOnClickListener(zoomListener);

		/* rotate buttons */

		textView = (TextView) findViewById(R.id.image_rotate_text);
		textView.setTypeface(FontLoader.getDefaultTypeface(this));
		textView.setText(step.getArg("rotate"));

		button = (ImageButton) findViewById(R.id.image_rotate_left);
		ImageButton buttonRight = (ImageButton) findViewById(R.id.image_rotate_right);
		RotateClickListener rotateListener = new RotateClickListener(this);
		button.setOnClickListener(rotateListener);
		buttonRight.setOnClickListener(rotateListener);

		/* Buttons */

		Button actionButton = (Button) findViewById(R.id.crop_apply);
		actionButton.setText(step.getArg("next"));
		actionButton.setOnClickListener(new ContinueClickListener(this));

		actionButton = (Button) findViewById(R.id.crop_reset);
		actionButton.setText(step.getArg("reset"));
		actionButton.setOnClickListener(new CropActionClickListener(this));
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

}

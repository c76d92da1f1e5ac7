/*
 * Lets the user pick an image from the gallery or take a photo, then forwards to the next step
 * with that image's URI stored in the step configuration. The headline, button labels and variable
 * name come from the inherited step. A teaser image of the video item is loaded through the shared
 * two-level cache.
 */
package de.zenteza.bunniesathome.ui.activity.steps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.ads.AdView;

import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.ui.text.GradientShadowHeadline;

import java.io.File;

import unnamed.AdHelper;
import unnamed.CaptureImageClickListener;
import unnamed.Constants;
import unnamed.GalleryClickListener;
import unnamed.ImageLoader;
import unnamed.TwoLevelImageCache;

public class ChooseImageActivity extends StepActivity {
	private ImageLoader imageLoader;
	private File cameraFile;
	private AdView adView;

	/**
	 * Exposes the file a camera capture is read back from; the file is built in onCreate.
	 */
	public static File getCameraFile(ChooseImageActivity activity) {
		return activity.cameraFile;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/* receive the selected image */

		Uri selectedImageUri = null;

		switch (requestCode) {
		case 0: // gallery
			// A cancelled or failed result leaves selectedImageUri null, so nothing is started and
			// the user stays on this screen.
			if (resultCode == RESULT_OK) {
				selectedImageUri = data.getData();
			}
			break;
		case 1: // camera
			if (resultCode == RESULT_OK) {
				// For the camera, the photo is read back from cameraFile rather than from the
				// result intent.
				selectedImageUri = Uri.fromFile(cameraFile);
			}
			break;
		}

		/*
		 * check if an image was really selected; if yes, go to next step with a
		 * filled configuration
		 */

		if (selectedImageUri != null) {
			Intent newIntent = new Intent();
			// Copies every extra of the incoming intent, so state from earlier steps carries on to
			// the next one.
			newIntent.putExtras(getIntent());
			Bundle newBundle = getConfiguration();
			
			// The URI is stored under the step's "var" name, so a later step can read it back with
			// the same key.
			newBundle.putParcelable(step.getArg("var"), selectedImageUri);
			// add free trial information to intent if it exists
			if (getIntent().getStringExtra("de.zenteza.FREETRIAL") != null) {
				// Any non-null free-trial value is rewritten to the fixed string "freetrial".
				newIntent.putExtra("de.zenteza.FREETRIAL", "freetrial");
			}
			
			newIntent.putExtra("de.zenteza.step.extra.CONFIGURATION", newBundle);
			// Advances the step index by one. After the last step the flow goes to
			// CreateVideoActivity; otherwise it goes to the class that Constants maps the next
			// step id to.
			newIntent.putExtra("de.zenteza.step.extra.ACTIVE_STEP", activeStep + 1);
			if (this.isLastStep()) {
				newIntent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity");
			} else {
				newIntent.setClassName("de.zenteza.bunniesathome", Constants.getActivityClass(getNextStepId()));
			}
			startActivity(newIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_image);
		AdHelper.initialize();
		adView = AdHelper.createAdView(this);
		FrameLayout frame = (FrameLayout) findViewById(R.id.frame);
		frame.addView(adView);
		
		/* headline */
		if (step != null) {
			ViewGroup headlineLayout = (ViewGroup) findViewById(R.id.choose_image_headline_layout);
			GradientShadowHeadline headline = new GradientShadowHeadline(this);
			headline.setText(step
					.getArg("headline"));
			headlineLayout.addView(headline);
		}

		/* teaser image */
		
		imageLoader = new ImageLoader();
		// The loader uses the instance returned by TwoLevelImageCache.getInstance().
		imageLoader.cache = TwoLevelImageCache.getInstance();
		ImageView imageView = (ImageView) findViewById(R.id.activity_teaser_image);
		String image = videoItem.getTeaserUrl().toString();
		imageLoader.displayImage(image, imageView);

		/* buttons */

		Button button = (Button) findViewById(R.id.select_gallery_image_button);
		button.setText(step.getArg("gallery"));
		button.setOnClickListener(new GalleryClickListener(this));

		button = (Button) findViewById(R.id.select_photo_image_button);
		button.setText(step.getArg("camera"));
		button.setOnClickListener(new CaptureImageClickListener(this));

		// For example, a step var of "face" gives the file camera_shot_face in Constants.tmpDir,
		// so each image variable has its own capture file.
		cameraFile = new File(Constants.tmpDir, "camera_shot_" + step.getArg("var"));
	}

	
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

}

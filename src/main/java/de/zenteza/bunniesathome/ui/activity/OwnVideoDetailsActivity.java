/*
 * Detail screen for one stored video. It reads the video id extra, loads the record from VideoDao,
 * shows its preview image through an ImageLoader backed by the shared two-level cache, and shows
 * the project name. Tapping the video container plays it, and two buttons share and delete; all
 * three listeners get this activity and reach its record, store and dialog through the static
 * accessors. An ad view is added on creation and destroyed with the activity.
 */
package de.zenteza.bunniesathome.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdView;

import de.zenteza.bunniesathome.R;
import unnamed.AdHelper;
import unnamed.DeleteVideoClickListener;
import unnamed.FontLoader;
import unnamed.ImageLoader;
import unnamed.PlayVideoClickListener;
import unnamed.ShareVideoClickListener;
import unnamed.TwoLevelImageCache;
import unnamed.VideoDao;
import unnamed.VideoRecord;

public class OwnVideoDetailsActivity extends BaseActivity {

	private VideoRecord video;
	private VideoDao videoStore;
	private ImageLoader imageLoader;
	/**
	 * Set and read only through setDialog and getDialog, so listeners can keep hold of a dialog
	 * they open.
	 */
	private AlertDialog dialog;

	public static VideoRecord getVideo(OwnVideoDetailsActivity ownVideoActivity) {
		return ownVideoActivity.video;
	}
	public static void setDialog(OwnVideoDetailsActivity ownVideoDetailsActivity, AlertDialog dialog) {
		ownVideoDetailsActivity.dialog =  dialog;
	}
	public static AlertDialog getDialog(OwnVideoDetailsActivity ownVideoDetailsActivity) {
		return ownVideoDetailsActivity.dialog;
	}
	public static VideoDao getVideoStore(OwnVideoDetailsActivity ownVideoDetailsActivity) {
		return ownVideoDetailsActivity.videoStore;
	}

	private AdView adView;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.ownvideodetailsactivity);
		AdHelper.initialize();
		adView = AdHelper.createAdView(this);

		// Add the AdView to the view hierarchy.
		FrameLayout layout = (FrameLayout) findViewById(R.id.mainLayout);
		layout.addView(adView);

		// Bundle.getInt returns 0 when the extra is absent.
		int id = getIntent().getExtras().getInt("de.zenteza.OWN_VIDEOS.VIDEO_ID");
		videoStore = new VideoDao(OwnVideoDetailsActivity.this);
		video = videoStore.getVideo(id);
		imageLoader = new ImageLoader();
		// The cache is assigned before displayImage is called below.
		imageLoader.cache = TwoLevelImageCache.getInstance();
		
		final ImageView videoImage = (ImageView) findViewById(R.id.videoView_image);
		// The preview URL is built from the record's session value.
		final String imageUrl = String.format("http://media.example/download/mobile/?s=%s&img=true", video.session);
		imageLoader.displayImage(imageUrl, videoImage);
		
		ViewGroup videoContainer = (ViewGroup) findViewById(R.id.videoViewContainer);
		videoContainer.setClickable(true);
		videoContainer.setOnClickListener(new PlayVideoClickListener(this));
		
		final TextView itemText = (TextView) findViewById(R.id.textExtra);
		itemText.setTypeface(FontLoader.getTextTypeface(this));
		itemText.setTextSize(18);
		itemText.setText(video.projectName);
		
		Button shareButton = (Button) findViewById(R.id.btnSpread);
		shareButton.setText(R.string.OWN_VIDEOS_SAHRE_LABEL);
		shareButton.setOnClickListener(new ShareVideoClickListener(this));
		
		Button removeButton = (Button) findViewById(R.id.btnRemove);
		removeButton.setText(R.string.OWN_VIDEOS_REMOVE_LABEL);
		removeButton.setOnClickListener(new DeleteVideoClickListener(this));
		
	}
	
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
}

/*
 * Plays a video with media controls. The video is either the bundled teaser clip, picked by the
 * device language, or a created video read from external storage via its record's session.
 * onCreate reads the video id and the teaser flag from the intent, onResume starts playback, and
 * onPause stops it and finishes the activity, so each instance plays once.
 */
package de.zenteza.bunniesathome.ui.activity;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.MediaController;
import android.widget.VideoView;

import de.zenteza.bunniesathome.R;

import java.io.File;
import java.util.Locale;

import unnamed.CloseDialogListener;
import unnamed.Constants;
import unnamed.PlaybackCompletionListener;
import unnamed.VideoDao;
import unnamed.VideoRecord;

public class VideoPlayerActivity extends BaseActivity {

	private VideoView videoView;
	private int videoId;
	private Boolean teaser;
	private AlertDialog alert;

	/**
	 * The Boolean wrapper stays null until onCreate has read the intent.
	 */
	public static Boolean isTeaser(VideoPlayerActivity activity) {
		return activity.teaser;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_video);
		this.videoView = (VideoView) findViewById(R.id.surface_view);
		MediaController mediaController = new MediaController(this);
		mediaController.setAnchorView(videoView);
		videoView.setMediaController(mediaController);
		// getExtras() must be non-null, so the intent needs at least one extra; a missing id key
		// yields 0, and the teaser flag defaults to false.
		videoId = getIntent().getExtras().getInt("de.zenteza.OWN_VIDEOS.VIDEO_ID");
		teaser = getIntent().getBooleanExtra("teaser", false);
	}


	@Override
	protected void onPause() {
		super.onPause();
		videoView.stopPlayback();
		// videoView is nulled here, which holds together only because finish() below ends this
		// instance before onResume could run again.
		videoView = null;
		// the storage error dialog goes with the activity
		if (alert != null) {
			alert.dismiss();
		}
		finish();
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (teaser) {
			// Any language other than German, such as "en" or "fr", plays bunnies_en, and "de"
			// plays bunnies; the URI embeds the raw resource id as a number.
			if (!"de".equals(Locale.getDefault().getLanguage())) {
				videoView.setVideoURI(Uri.parse("android.resource://de.zenteza.bunniesathome/" + R.raw.bunnies_en));
			} else {
				videoView.setVideoURI(Uri.parse("android.resource://de.zenteza.bunniesathome/" + R.raw.bunnies));
			}
			videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
			videoView.requestFocus();
			videoView.start();
		} else {
			VideoDao videoDao = new VideoDao(this);
			VideoRecord videoRecord = videoDao.getVideo(videoId);
			File videoFile = new File(String.format(Constants.videoPathPattern, videoRecord.session));
			
			boolean externalStorageAvailable = false;
			String state = Environment.getExternalStorageState();

			// Storage mounted read-only also counts as available, since playback only reads the
			// file.
			if (Environment.MEDIA_MOUNTED.equals(state)) {
			    externalStorageAvailable = true;
			} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			    externalStorageAvailable = true;
			} else {
			    externalStorageAvailable = false;
			}

			if (externalStorageAvailable && videoFile.exists()) {
				videoView.setVideoPath(videoFile.getAbsolutePath());
				videoView.requestFocus();
				videoView.start();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// The dialog is not cancelable, so it closes only through the button handled by
				// CloseDialogListener.
				builder.setMessage(R.string.sdcard_error)
					.setCancelable(false)
					.setNeutralButton(R.string.sdcard_error_button, new CloseDialogListener(this));
				alert = builder.create();
				alert.show();
			}
		}
	}

	
}

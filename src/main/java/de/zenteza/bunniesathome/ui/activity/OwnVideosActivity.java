/*
 * Lists the stored videos and keeps the list in step with the database. onCreate sets up the
 * title, the ad view, list click handling and a DownloadFinishedReceiver. onResume registers that
 * receiver for the finished broadcast, flags expired videos as interrupted, rebuilds the adapter
 * when its size no longer matches the video table, and shows a help message for an empty list.
 * onPause unregisters the receiver, so it only hears broadcasts while the screen is in front.
 * Dialog id 2 asks whether to retry a download.
 */
package de.zenteza.bunniesathome.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.ArrayList;

import de.zenteza.bunniesathome.R;
import unnamed.AdHelper;
import unnamed.Constants;
import unnamed.DownloadFinishedReceiver;
import unnamed.FontLoader;
import unnamed.NoOpOwnVideosDialogListener;
import unnamed.OwnVideosAdapter;
import unnamed.ResourceUtil;
import unnamed.RetryDownloadListener;
import unnamed.VideoDao;
import unnamed.VideoItemClickListener;
import unnamed.VideoRecord;

public class OwnVideosActivity extends BaseActivity {
	/**
	 * A record built with null session, project id and name, which other classes can reach through
	 * this public field.
	 */
	public final VideoRecord blankVideo = new VideoRecord(null, null, null);

	private VideoDao videoStore;
	private ListView listView;
	/**
	 * Created once in onCreate, then registered on each resume and unregistered on each pause,
	 * keeping the two calls paired.
	 */
	private BroadcastReceiver receiver;

    private AdView adView;

    public static VideoDao getVideoStore(OwnVideosActivity ownVideosActivity) {
		return ownVideosActivity.videoStore;
	}

	public static ListView getListView(OwnVideosActivity ownVideosActivity) {
		return ownVideosActivity.listView;
	}

	@Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.ownvideos);
        AdHelper.initialize();
        adView = AdHelper.createAdView(this);

        // Add the AdView to the view hierarchy.
        FrameLayout layout = (FrameLayout) findViewById(R.id.mainLayout);
        layout.addView(adView);
        final TextView titleView = (TextView) findViewById(R.id.ownVideosTitle);
		titleView.setTypeface(FontLoader.getTitleTypeface(this));
		titleView.setTextColor(getResources().getColor(R.color.hague_orange));
		titleView.setTextSize(Constants.stepTextSize);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		titleView.setMinWidth(ResourceUtil.dipToPixels(Constants.stepImageHeight, getBaseContext()));
        videoStore = new VideoDao(OwnVideosActivity.this);
        listView= (ListView)findViewById(R.id.listView);
        listView.setOnItemClickListener( new VideoItemClickListener(this));
        receiver = new DownloadFinishedReceiver(this);
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// The positive button retries through RetryDownloadListener and the negative button uses a
		// no-op listener; other ids return null.
		case 2:
			dialog = new AlertDialog.Builder(this).setTitle(
					R.string.VIDEO_RETRY_DOWNLOAD_TITLE).setMessage(
					R.string.VIDEO_RETRY_DOWNLOAD).setPositiveButton(
					R.string.OK, new RetryDownloadListener(this)).setCancelable(
					true).setNegativeButton(R.string.NO,
					new NoOpOwnVideosDialogListener(this)).create();
			break;

		default:
			break;
		}
		return dialog;
	}	

    @Override
    protected void onDestroy() {
    	adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
		super.onPause();
		// Never null after onCreate, and onResume always registers it first, so unregisterReceiver
		// has a matching registration.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
    }

    @Override
    protected void onResume() {
		super.onResume();
		IntentFilter intentFilter = new IntentFilter("de.zenteza.broadcast.VIDEO_DOWNLOAD_FINISHED");
		registerReceiver(receiver, intentFilter);
		ListAdapter adapter = listView.getAdapter();		

		// Check for expired videos
		ArrayList<VideoRecord> videos = videoStore.getAllVideos();
		for (VideoRecord video : videos) {
			// Expired records are saved as interrupted on each resume; this does not change the
			// row count, so on its own it does not rebuild the list.
			if (video.isExpired()) {
				// video not valid anymore
				video.interrupted = true;
				videoStore.updateVideo(video);
			}
		}
		
		// rebuild the list when it is missing or its size differs from the stored videos
		boolean upToDate = false;
		// Example: an adapter with 3 items and 4 rows in the table is replaced; when there is no
		// adapter yet, the list is always built.
		if (adapter != null) {
			long count = adapter.getCount();
			long rowCount = DatabaseUtils.queryNumEntries(videoStore.dbHelper.getWritableDatabase(), "video");
			videoStore.dbHelper.close();
			upToDate = count == rowCount;
		}
		if(!upToDate) {
			adapter =	new OwnVideosAdapter(OwnVideosActivity.this, this, R.layout.ownvideolist, videoStore.getAllVideos());
			listView.setAdapter(adapter);
			// Read again so the empty check below uses the adapter the list now holds.
			adapter = listView.getAdapter();
		}
		
		final TextView helpMessage = (TextView) findViewById(R.id.helpMessage);
		// The help message is shown only when the list has no items.
		if (adapter.getCount() != 0) {
			helpMessage.setVisibility(View.GONE);
		} else {	
			helpMessage.setTypeface(FontLoader.getTextTypeface(this));
			helpMessage.setTextSize(18);
			helpMessage.setVisibility(View.VISIBLE);
		}
	}
}

/*
 * Payment screen that turns a purchase into a stored video record and starts its rendering.
 * onCreate resolves the catalogue item from an item-path extra and keeps the session id. onResume
 * inserts a row for them in the video table and launches a VideoRenderTask with a fetch URL and a
 * details URL built from the session. It then reports the result through PaymentResultRunnable,
 * with ERROR_DATABASE when nothing was inserted. The static getters give other classes access to
 * the store and the record.
 */
package de.zenteza.bunniesathome.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import de.zenteza.bunniesathome.R;
import unnamed.Catalogue;
import unnamed.ErrorCode;
import unnamed.PaymentResultRunnable;
import unnamed.ProductItem;
import unnamed.ResourceUtil;
import unnamed.VideoDao;
import unnamed.VideoRecord;
import unnamed.VideoRenderTask;

/**
 * In-app payment screen.
 */
public class NetmInAppPayment extends Activity {

    private VideoDao videoStore;
	private String sessionId = null;
	
	public static VideoDao getVideoStore(NetmInAppPayment netmInAppPayment) {
		return netmInAppPayment.videoStore;
	}

	private VideoRecord video;
	
	public  static VideoRecord getVideo(NetmInAppPayment netmInAppPayment) {
		return netmInAppPayment.video;
	}

	private ProductItem purchaseItem;
	private final Catalogue itemLoader = Catalogue.getInstance(this);
	private ErrorCode error = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.netminappayment);
		
		String item = getIntent().getExtras().getString("de.zenteza.step.extra.ITEM_PATH");
		purchaseItem = itemLoader.findItem(item);
		sessionId = getIntent().getExtras().getString("de.zenteza.SESSIONID");
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
		// Back is handled on key-up, ignoring repeats, by returning to Main with CLEAR_TOP and
		// consuming the event.
		if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClassName("de.zenteza.bunniesathome", "de.zenteza.bunniesathome.ui.activity.Main");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		}
		return super.onKeyUp(keyCode, keyEvent);
	}
	
	@Override
	protected void onResume()  {
		super.onResume();
		
		videoStore = new VideoDao(getBaseContext());
        video = new VideoRecord(sessionId, purchaseItem.getId(), purchaseItem.getTitle());
		
		boolean added;
		// A record that already has an id is not inserted again, and the flow reports it as a
		// database error.
		if (video.id != -1) {
			// already stored
			added = false;
		} else {
			ContentValues values = new ContentValues();
			values.put("session", video.session);
			values.put("project_id", video.projectId);
			values.put("project_name", video.projectName);
			values.put("created", video.created);
			values.put("is_downloaded", video.downloaded);
			values.put("is_freetrial", video.freeTrial);
			values.put("signed_data", video.signedData);
			values.put("signature", video.signature);
			values.put("url", video.url);
			// SQLiteDatabase.insert returns -1 on failure, which decides added; the new row id
			// goes into lastId and is copied into video.id below.
			long rowId = videoStore.dbHelper.getWritableDatabase().insert("video", null, values);
			videoStore.dbHelper.close();
			added = rowId != -1L;
			if (added) {
				videoStore.lastId = rowId;
			}
		}
		if(added) {
			// lastId is narrowed to int, which keeps its value as long as row ids stay below
			// Integer.MAX_VALUE.
			video.id = (int)videoStore.lastId;
			
			String videofetchUrl = String.format("http://media.example/download/mobile/movie/?s=%s&l=%s", video.session, ResourceUtil.getLocaleParameter(this));
			String videofetchDetailsUrl = String.format("http://media.example/download/mobile/movie/get/?s=%s", video.session);
			new VideoRenderTask(this, (byte) 0).execute(new String[] { videofetchUrl, videofetchDetailsUrl });
            // Signature and signed data are cleared and saved after the render task has been
            // started.
            video.signature = "";
            video.signedData = "";
            videoStore.updateVideo(video);
		} else {
			error = ErrorCode.ERROR_DATABASE;
		}

		// error is still null on success, so the runnable gets null for a completed insert.
		runOnUiThread(new PaymentResultRunnable(this, error));
	}
}

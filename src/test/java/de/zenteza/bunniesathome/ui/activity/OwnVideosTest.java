/*
 * Covers the own-videos list, the video details screen, the player and the video-created screen.
 * Records are placed in the video database through TestSupport.insertVideo or VideoOrderTest, then
 * each screen is built with Robolectric. Results are read back through VideoDao, the started
 * activities and services, toasts and alert dialogs. A record is addressed across screens by the
 * "de.zenteza.OWN_VIDEOS.VIDEO_ID" extra.
 */
package de.zenteza.bunniesathome.ui.activity;

import static de.zenteza.bunniesathome.TestSupport.insertVideo;
import static de.zenteza.bunniesathome.TestSupport.press;
import static de.zenteza.bunniesathome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import de.zenteza.bunniesathome.AppTest;
import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.service.VideoDownloadService;
import de.zenteza.bunniesathome.service.VideoOrderTest;
import unnamed.Constants;
import unnamed.OwnVideosAdapter;
import unnamed.VideoDao;
import unnamed.VideoRecord;

public class OwnVideosTest extends AppTest {

	/**
	 * The Robolectric application, used as Context for the DAO, intents and broadcasts.
	 */
	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	private static String now() {
		// Takes the "created" stamp a fresh VideoRecord fills in, so an inserted record counts as
		// current and does not expire.
		return new VideoRecord(null, null, null).created;
	}

	/**
	 * Builds an explicit intent for activity that carries the record id the screens read.
	 */
	private static Intent withId(Class<?> activity, int id) {
		return new Intent(app(), activity).putExtra("de.zenteza.OWN_VIDEOS.VIDEO_ID", id);
	}

	@Test
	public void rowsExpiryRefreshAndClicks() {
		// p1 is current and not yet downloaded, p2 is old and not downloaded, p3 is already marked
		// interrupted; the downloaded record from VideoOrderTest makes four rows.
		int pending = insertVideo("p1", now(), false, false, "");
		int expired = insertVideo("p2", "2020-01-01 10:00:00", false, false, "");
		int interrupted = insertVideo("p3", "2020-01-02 10:00:00", false, true, "");
		VideoRecord downloaded = VideoOrderTest.download(VideoOrderTest.order());

		OwnVideosActivity own = Robolectric.buildActivity(OwnVideosActivity.class).setup().get();
		ListView list = (ListView) own.findViewById(R.id.listView);
		OwnVideosAdapter adapter = (OwnVideosAdapter) list.getAdapter();
		assertEquals(4, adapter.getCount());
		// Opening the list marks the old undownloaded record as interrupted in the database, not
		// only in the adapter.
		assertTrue(new VideoDao(app()).getVideo(expired).interrupted);

		// Rows are fetched straight from the adapter with a null convertView, so each call
		// inflates a fresh row for the record found by id.
		View row = adapter.getView(adapter.getPosition(adapter.findItemById(pending)), null, list);
		assertEquals("Holiday greetings", ((TextView) row.findViewById(0x7f090024)).getText().toString());
		assertEquals("Downloading…", ((TextView) row.findViewById(0x7f090025)).getText().toString());
		assertEquals(View.INVISIBLE, row.findViewById(0x7f090023).getVisibility());
		row = adapter.getView(adapter.getPosition(adapter.findItemById(interrupted)), null, list);
		assertEquals("Download interrupted", ((TextView) row.findViewById(0x7f090025)).getText().toString());
		// The interrupted row shows a view that the pending row keeps invisible.
		assertEquals(View.VISIBLE, row.findViewById(0x7f090023).getVisibility());
		row = adapter.getView(adapter.getPosition(adapter.findItemById(downloaded.id)), null, list);
		assertEquals(View.INVISIBLE, row.findViewById(0x7f090025).getVisibility());
		ImageView thumbnail = (ImageView) row.findViewById(0x7f090022);
		// The downloaded row loads its thumbnail asynchronously, so the code waits until a bitmap
		// is set.
		waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);

		list.performItemClick(null, adapter.getPosition(adapter.findItemById(pending)), 0);
		assertEquals("This video is not downloaded yet.", ShadowToast.getTextOfLatestToast());
		list.performItemClick(null, adapter.getPosition(adapter.findItemById(downloaded.id)), 0);
		Intent details = shadowOf(own).getNextStartedActivity();
		assertEquals(OwnVideoDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(downloaded.id, details.getIntExtra("de.zenteza.OWN_VIDEOS.VIDEO_ID", -1));

		list.performItemClick(null, adapter.getPosition(adapter.findItemById(interrupted)), 0);
		// Clicking the interrupted row opens dialog 2. Its positive button restarts
		// VideoDownloadService for that record id.
		press((AlertDialog) shadowOf(own).getDialogById(2), DialogInterface.BUTTON_POSITIVE);
		Intent retry = shadowOf(app()).getNextStartedService();
		assertEquals(VideoDownloadService.class.getName(), retry.getComponent().getClassName());
		assertEquals(interrupted, retry.getIntExtra("de.zenteza.videoDownloadService.ID", -1));

		// The record is marked downloaded in the database before the finish broadcast, because the
		// adapter only shows a change in the stored record.
		VideoRecord done = new VideoDao(app()).getVideo(pending);
		done.downloaded = true;
		new VideoDao(app()).updateVideo(done);
		app().sendBroadcast(new Intent("de.zenteza.broadcast.VIDEO_DOWNLOAD_FINISHED").putExtra("de.zenteza.OWN_VIDEOS.VIDEO_ID", pending));
		waitFor(() -> adapter.findItemById(pending).downloaded);
	}

	@Test
	public void detailsPlaySharesAndDeletes() {
		VideoRecord video = VideoOrderTest.download(VideoOrderTest.order());
		// The player is expected to read the video from this session-based path, and deleting the
		// record must remove this file.
		File file = new File(String.format(Constants.videoPathPattern, video.session));

		OwnVideoDetailsActivity details = Robolectric.buildActivity(OwnVideoDetailsActivity.class, withId(OwnVideoDetailsActivity.class, video.id)).setup().get();
		assertEquals("Holiday greetings", ((TextView) details.findViewById(R.id.textExtra)).getText().toString());
		ImageView thumbnail = (ImageView) details.findViewById(R.id.videoView_image);
		waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);

		details.findViewById(R.id.btnSpread).performClick();
		Intent chooser = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", share.getType());
		assertEquals("My video", share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The share text starts with the play link for the session followed by a blank line.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://www.clipstudio.example/play/?s=" + video.session + "\n\n"));

		details.findViewById(R.id.videoViewContainer).performClick();
		Intent play = shadowOf(details).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
		// Opening the player also finishes the details screen, so a fresh details activity is
		// built below for the delete check.
		assertTrue(details.isFinishing());
		VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
		assertEquals(file.getAbsolutePath(), shadowOf((VideoView) player.findViewById(R.id.surface_view)).getVideoPath());

		details = Robolectric.buildActivity(OwnVideoDetailsActivity.class, withId(OwnVideoDetailsActivity.class, video.id)).setup().get();
		details.findViewById(R.id.btnRemove).performClick();
		// Confirming the alert deletes the database record and the video file, then closes the
		// screen.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertNull(new VideoDao(app()).getVideo(video.id));
		assertFalse(file.exists());
		assertTrue(details.isFinishing());
	}

	@Test
	public void pendingVideoIsNotPlayedAndMissingFileClosesPlayer() {
		int pending = insertVideo("p4", now(), false, false, "");
		OwnVideoDetailsActivity details = Robolectric.buildActivity(OwnVideoDetailsActivity.class, withId(OwnVideoDetailsActivity.class, pending)).setup().get();
		details.findViewById(R.id.videoViewContainer).performClick();
		assertEquals("This video is not downloaded yet.", ShadowToast.getTextOfLatestToast());
		// Null here means the container click on an undownloaded video started nothing and only
		// showed the toast.
		assertNull(shadowOf(details).getNextStartedActivity());

		// A player opened for a record with no file on disk shows an error alert; its neutral
		// button closes the player.
		VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, withId(VideoPlayerActivity.class, pending)).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The video file cannot be read.", shadowOf(dialog).getMessage().toString());
		press(dialog, DialogInterface.BUTTON_NEUTRAL);
		assertTrue(player.isFinishing());
	}

	@Test
	public void createdScreenLeavesOnlyToMain() {
		VideoCreatedActivity created = Robolectric.buildActivity(VideoCreatedActivity.class).setup().get();
		// Back is consumed (onKeyDown returns true) and does not finish the screen, so it can be
		// left only through its two buttons.
		assertTrue(created.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(created.isFinishing());

		created.findViewById(R.id.create_button).performClick();
		Intent own = shadowOf(created).getNextStartedActivity();
		assertEquals(Main.class.getName(), own.getComponent().getClassName());
		assertTrue(own.getBooleanExtra("de.zenteza.MAIN.SHOW_OWN_VIDEOS", false));
		created.findViewById(R.id.main_button).performClick();
		Intent main = shadowOf(created).getNextStartedActivity();
		assertEquals(Main.class.getName(), main.getComponent().getClassName());
		// The main button sets exactly FLAG_ACTIVITY_CLEAR_TOP and adds no SHOW_OWN_VIDEOS extra,
		// unlike the create button.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
		assertFalse(main.hasExtra("de.zenteza.MAIN.SHOW_OWN_VIDEOS"));
	}
}

/*
 * Tests the order flow from end to end: buying from a filled-in create screen through the payment
 * screen, the download service that fetches the rendered file, and the failures along the way. The
 * static helpers chain: buy returns the payment screen, order buys and takes the service intent
 * that was started, and download runs the service with that intent and returns the stored record.
 */
package de.zenteza.bunniesathome.service;

import static de.zenteza.bunniesathome.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import de.zenteza.bunniesathome.AppTest;
import de.zenteza.bunniesathome.R;
import de.zenteza.bunniesathome.TestSupport;
import de.zenteza.bunniesathome.ui.activity.NetmInAppPayment;
import de.zenteza.bunniesathome.ui.activity.VideoCreatedActivity;
import de.zenteza.bunniesathome.ui.activity.VideoErrorActivity;
import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity;
import de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivityTest;
import unnamed.Constants;
import unnamed.ErrorCode;
import unnamed.VideoDao;
import unnamed.VideoRecord;

public class VideoOrderTest extends AppTest {

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Buys the video of a filled-in CreateVideoActivity; returns the payment screen. */
	static NetmInAppPayment buy(String session) {
		CreateVideoActivity create = CreateVideoActivityTest.create(true);
		Button buy = (Button) create.findViewById(R.id.buy_video_button);
		// The buy button may start out disabled, so the test idles the looper until it is enabled
		// before clicking.
		waitFor(buy::isEnabled);
		buy.performClick();
		// Robolectric does not launch the activity; its shadow records the intent, which the test
		// then builds into a real activity.
		Intent intent = shadowOf(create).getNextStartedActivity();
		assertEquals(NetmInAppPayment.class.getName(), intent.getComponent().getClassName());
		// With a session given, putExtra sets the session extra, overwriting any earlier value,
		// before the activity starts; null leaves the intent as the app built it.
		if (session != null) {
			intent.putExtra("de.zenteza.SESSIONID", session);
		}
		return Robolectric.buildActivity(NetmInAppPayment.class, intent).setup().get();
	}

	/** The service intent of an ordered video, as the app starts it. */
	public static Intent order() {
		buy(null);
		// Peeking first means the wait does not consume the intent; getNextStartedService then
		// takes it.
		waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
		return shadowOf(app()).getNextStartedService();
	}

	/** Runs the download service with the intent, as Android would, until it has stopped and is destroyed. */
	public static VideoRecord download(Intent intent) {
		// startCommand hands over the intent with flags 0 and start id 1, as Android does for a
		// first start.
		ServiceController<VideoDownloadService> service = Robolectric.buildService(VideoDownloadService.class, intent).create().startCommand(0, 1);
		// The service stops itself once its work is done; destroy then runs onDestroy, as Android
		// would.
		waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
		service.destroy();
		return new VideoDao(app()).getVideo(intent.getIntExtra("de.zenteza.videoDownloadService.ID", -1));
	}

	@Test
	public void buyStoresRecordRendersAndStartsDownload() {
		NetmInAppPayment payment = buy(null);
		// This check comes before any waiting, so the payment screen has moved on to
		// VideoCreatedActivity during setup, before the service starts.
		assertEquals(VideoCreatedActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());

		waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
		Intent service = shadowOf(app()).getNextStartedService();
		assertEquals(VideoDownloadService.class.getName(), service.getComponent().getClassName());
		// The record is read by the id that the service intent carries, so it must already be
		// stored when the service is started.
		VideoRecord record = new VideoDao(app()).getVideo(service.getIntExtra("de.zenteza.videoDownloadService.ID", -1));
		assertEquals("201", record.projectId);
		assertEquals("Holiday greetings", record.projectName);
		// The download URL ends with the record's own session after s=.
		assertEquals("http://media.example/download/mobile/movie/file/?s=" + record.session, record.url);
		// Stays false until the download service has run.
		assertFalse(record.downloaded);
	}

	@Test
	public void refusedRenderingDeletesRecordAndShowsError() {
		// With session unknown the rendering is refused, and the payment screen has to go to
		// VideoErrorActivity.
		NetmInAppPayment payment = buy("unknown");
		waitFor(() -> VideoErrorActivity.class.getName().equals(shadowOf(payment).peekNextStartedActivity().getComponent().getClassName()));
		// The error screen receives the ordinal of ERROR_SERVER_PROBLEM, which is 8.
		assertEquals(ErrorCode.ERROR_SERVER_PROBLEM.ordinal(), shadowOf(payment).getNextStartedActivity().getIntExtra("de.zenteza.ERROR", -1));
		// The refused order leaves no stored record and starts no download service.
		assertTrue(new VideoDao(app()).getAllVideos().isEmpty());
		assertNull(shadowOf(app()).getNextStartedService());
	}

	@Test
	public void downloadStoresFileFlagsRecordBroadcastsAndNotifies() throws Exception {
		VideoRecord record = download(order());

		assertTrue(record.downloaded);
		// The file path is Constants.videoPathPattern formatted with the record's session.
		byte[] file = Files.readAllBytes(new File(String.format(Constants.videoPathPattern, record.session)).toPath());
		// Only the first 9 bytes are compared, item 201 followed by a newline; a shorter file is
		// padded with zeros by copyOf and fails.
		assertArrayEquals(("item 201\n").getBytes(), java.util.Arrays.copyOf(file, 9));
		List<Intent> broadcasts = shadowOf(app()).getBroadcastIntents();
		// The finished broadcast must be the last one sent, and it must carry the record's id.
		Intent finished = broadcasts.get(broadcasts.size() - 1);
		assertEquals("de.zenteza.broadcast.VIDEO_DOWNLOAD_FINISHED", finished.getAction());
		assertEquals(record.id, finished.getIntExtra("de.zenteza.OWN_VIDEOS.VIDEO_ID", -1));
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// After a successful download, notification id 1 is present and id 0 is not.
		assertNull(shadowOf(notifications).getNotification(0));
		assertNotNull(shadowOf(notifications).getNotification(1));

		// Running the service again for a record that is already downloaded keeps it downloaded
		// and not interrupted, and posts nothing under id 2.
		VideoRecord again = download(serviceIntent(record.id));
		assertTrue(again.downloaded);
		assertFalse(again.interrupted);
		assertNull(shadowOf(notifications).getNotification(2));
	}

	private static int record(String url) {
		// The session is s plus the URL's hashCode, so each URL gets its own session and file
		// path; created is taken from the default of a new VideoRecord.
		return TestSupport.insertVideo("s" + url.hashCode(), new VideoRecord(null, null, null).created, false, false, url);
	}

	private static Intent serviceIntent(int id) {
		return new Intent(app(), VideoDownloadService.class).putExtra("de.zenteza.videoDownloadService.ID", id);
	}

	@Test
	public void unreachableOrShortDownloadEndsInterrupted() throws Exception {
		// The first record points at port 81 of the media host, and the test expects it to end
		// interrupted with notification id 2 posted.
		VideoRecord unreachable = download(serviceIntent(record("http://media.example:81/none")));
		assertTrue(unreachable.interrupted);
		assertFalse(unreachable.downloaded);
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(notifications).getNotification(2));

		// Port 0 lets the system choose a free port; the socket listens on loopback only, with a
		// backlog of 5.
		try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
			// Answers up to three connections one after another, so repeated requests get the same
			// reply: a header that promises 100 bytes, then 5 bytes, then a closed connection.
			Thread answer = new Thread(() -> {
				for (int i = 0; i < 3; i++) {
					try (Socket socket = server.accept(); OutputStream out = socket.getOutputStream()) {
						// Reads the request before answering, so closing the socket does not find
						// unread input and reset the connection.
						socket.getInputStream().read(new byte[4096]);
						out.write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\nConnection: close\r\n\r\nshort".getBytes());
					} catch (Exception e) {
						// Any socket error, including accept failing once try-with-resources
						// closes the server socket, ends the thread.
						return;
					}
				}
			});
			answer.start();
			VideoRecord shortRead = download(serviceIntent(record("http://127.0.0.1:" + server.getLocalPort() + "/movie")));
			// A Content-Length of 100 against a 5-byte body makes the read come up short, and the
			// record must end interrupted, not downloaded.
			assertTrue(shortRead.interrupted);
			assertFalse(shortRead.downloaded);
		}
	}
}

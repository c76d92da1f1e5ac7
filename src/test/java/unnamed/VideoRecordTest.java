/*
 * Checks VideoRecord's expiry rule and how VideoDao corrects a record that is marked downloaded.
 * The helper created sets a record's creation stamp to a given number of minutes ago in yyyy-MM-dd
 * HH:mm:ss. The second test inserts a row through TestSupport and reads it back through the DAO.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import de.zenteza.bunniesathome.AppTest;
import de.zenteza.bunniesathome.TestSupport;

public class VideoRecordTest extends AppTest {

	private static VideoRecord created(long minutesAgo) {
		VideoRecord record = new VideoRecord("s", "201", "Holiday greetings");
		record.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutesAgo * 60000L));
		return record;
	}

	@Test
	public void onlyPendingRecordsExpireAfterTwoHours() {
		// Only a record that is neither downloaded nor interrupted expires, after two hours: 119
		// minutes is still valid and 121 is not. At 500 minutes a downloaded or interrupted record
		// does not expire, and neither does one whose stamp cannot be parsed.
		assertFalse(created(119).isExpired());
		assertTrue(created(121).isExpired());
		VideoRecord downloaded = created(500);
		downloaded.downloaded = true;
		assertFalse(downloaded.isExpired());
		VideoRecord interrupted = created(500);
		interrupted.interrupted = true;
		assertFalse(interrupted.isExpired());
		VideoRecord unreadable = created(500);
		unreadable.created = "yesterday";
		assertFalse(unreadable.isExpired());
	}

	@Test
	public void downloadedRecordWithoutFileBecomesInterrupted() {
		// The row is stored as downloaded and not interrupted, with the creation stamp a new
		// VideoRecord gets.
		int id = TestSupport.insertVideo("gone", new VideoRecord(null, null, null).created, true, false, "");
		VideoDao dao = new VideoDao(RuntimeEnvironment.getApplication());
		// getVideo alone leaves the flags as stored. Only getAllVideos turns the record into
		// interrupted and not downloaded, and the later getVideo calls show it writes that back,
		// so the order of these calls matters.
		assertTrue(dao.getVideo(id).downloaded);

		VideoRecord listed = (VideoRecord) dao.getAllVideos().get(0);
		assertTrue(listed.interrupted);
		assertFalse(listed.downloaded);
		assertTrue(dao.getVideo(id).interrupted);
		assertFalse(dao.getVideo(id).downloaded);
	}
}

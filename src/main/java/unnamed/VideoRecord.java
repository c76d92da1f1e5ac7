/*
 * In-memory copy of one video table row. The short constructor makes an unsaved record: id -1,
 * creation time set to now in the local-time pattern, every flag false and url, signed data and
 * signature empty. isExpired lets a record that is neither downloaded nor interrupted expire two
 * hours after creation.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class VideoRecord {
	public int id = -1;
	public String session;
	public String created;
	public String projectId;
	public String projectName;
	public String url;
	public Boolean freeTrial = false;
	public Boolean downloaded = false;
	public Boolean interrupted = false;
	public String signature = "";
	public String signedData = "";
	public VideoRecord(String session, String projectId, String projectName) {
		this(-1, session, projectId, projectName, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),false, false, "", "", "", false);
	}

	/**
	 * 120 * 60 * 1000 = 7200000 ms. A record created 3 hours ago gives 10800000 > 7200000, so
	 * true. Downloaded or interrupted records, and unparsable dates, give false.
	 */
	public final boolean isExpired() {
		boolean expired = false;
		if(this.downloaded || this.interrupted) {
			return expired;
		}
		Date now = new Date();
		try {
			Date then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.created);
			long diff = now.getTime() - then.getTime();
			if(diff > (120 * 60 * 1000)) { // in ms
				expired = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return expired;
	}	
	
	public VideoRecord(int id, String session, String projectId, String projectName, String created, Boolean downloaded, Boolean interrupted, String url, String signedData, String signature, Boolean freeTrial) {
		this.id = id;
		this.session = session;
		this.projectId = projectId;
		this.projectName = projectName;
		this.created = created; 
		this.downloaded = downloaded;
		this.interrupted = interrupted;
		this.freeTrial = freeTrial;
		this.url = url;
		this.signedData = signedData;
		this.signature = signature;
	}
}

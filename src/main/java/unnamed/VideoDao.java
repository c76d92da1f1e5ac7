/*
 * Reads and writes rows of the video table through VideoDatabaseHelper, mapping columns to
 * VideoRecord fields by name. Each method opens the database and closes the helper before
 * returning. getAllVideos also corrects records whose video file is gone, marking them interrupted
 * and not downloaded both in its result and in the table. Rows are picked with the id joined into
 * the where clause.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;

public final class VideoDao {
	
	public VideoDatabaseHelper dbHelper;
	public long lastId = -1L;

	public VideoDao(Context ctx) {
		dbHelper = new VideoDatabaseHelper(ctx);
	}

	/**
	 * Writes every field of the record over the row with the same id. Returns true when at least
	 * one row changed.
	 */
	public Boolean updateVideo(VideoRecord record) {
		// can't update
		if(record.id == -1) return false;
		
		ContentValues values = new ContentValues();
		values.put("id",record.id);
		values.put("session", record.session);
		values.put("project_id", record.projectId);
		values.put("project_name", record.projectName);
		values.put("created", record.created);
		values.put("is_downloaded",record.downloaded);
		values.put("is_interrupted",record.interrupted);
		values.put("is_freetrial",record.freeTrial);
		values.put("signed_data",record.signedData);
		values.put("signature",record.signature);
		values.put("url", record.url);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// The id is an int, so this builds a clause such as "id=7".
		int update = db.update("video", values, "id="+record.id, null);
		dbHelper.close();
		return update > 0 ? true : false;
	}

	public ArrayList<VideoRecord> getAllVideos() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Rows come back newest first. created uses "yyyy-MM-dd HH:mm:ss", so text order matches
		// time order.
		Cursor cursor = db.query("video", null, null, null, null, null, "created DESC");
		ArrayList<VideoRecord> videos = new ArrayList<VideoRecord>();
		ArrayList<VideoRecord> repaired = new ArrayList<VideoRecord>();
		
		// On an empty table moveToFirst is false and an empty list is returned.
		if (cursor.moveToFirst()) {
		      do {
		    	  	VideoRecord record = new VideoRecord(
		    	  		cursor.getInt(cursor.getColumnIndex("id")),
		      	  		cursor.getString(cursor.getColumnIndex("session")),
		      	  		cursor.getString(cursor.getColumnIndex("project_id")),
		      	  		cursor.getString(cursor.getColumnIndex("project_name")),
		      	  		cursor.getString(cursor.getColumnIndex("created")),
		      	  		cursor.getInt(cursor.getColumnIndex("is_downloaded")) == 0 ? false : true,
		      	  		cursor.getInt(cursor.getColumnIndex("is_interrupted")) == 0 ? false : true,
		      	  		cursor.getString(cursor.getColumnIndex("url")),
		      	  		cursor.getString(cursor.getColumnIndex("signed_data")),
		      	  		cursor.getString(cursor.getColumnIndex("signature")),
		      	  		cursor.getInt(cursor.getColumnIndex("is_freetrial")) == 0 ? false : true
		      	  		);
		      	  	// a downloaded video whose file is gone counts as interrupted
		      	  	String path = String.format(Constants.videoPathPattern,record.session);
		      	  	// Only records marked downloaded are checked. The repaired flags are also
		      	  	// written to the database, not just returned, once the cursor is closed, as
		      	  	// updateVideo closes the database.
		      	  	if(!new File(path).exists() && record.downloaded) {
		      	  		// Only records flagged downloaded whose file is missing are changed, and
		      	  		// the flags are changed on the returned object too.
		      	  		record.interrupted = true;
		      	  		record.downloaded  = false;
		      	  		repaired.add(record);
		      	  	}
		      	  	videos.add(record);
		      }while(cursor.moveToNext());
		}
		cursor.close();
		// Runs after the cursor is closed. Each updateVideo reopens and closes the helper, and the
		// close below covers the case with no repairs.
		for (VideoRecord record : repaired) this.updateVideo(record);
		dbHelper.close();		
		return videos;
	}
	
	/**
	 * Returns null when no row has this id.
	 */
	public VideoRecord getVideo(int id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.query("video", null, "id=" + id, null, null, null, null, null);
		VideoRecord record = null;
		if (cursor.moveToFirst()) {
		      record = new VideoRecord(
		    	  		cursor.getInt(cursor.getColumnIndex("id")),
			      	  	cursor.getString(cursor.getColumnIndex("session")),
			      	  	cursor.getString(cursor.getColumnIndex("project_id")),
			      	  	cursor.getString(cursor.getColumnIndex("project_name")),
			      	  	cursor.getString(cursor.getColumnIndex("created")),
			      	  	cursor.getInt(cursor.getColumnIndex("is_downloaded")) == 0 ? false : true,
			      	  	cursor.getInt(cursor.getColumnIndex("is_interrupted")) == 0 ? false : true,
			      	  	cursor.getString(cursor.getColumnIndex("url")),
			      	  	cursor.getString(cursor.getColumnIndex("signed_data")),
			      	  	cursor.getString(cursor.getColumnIndex("signature")),
			      	  	cursor.getInt(cursor.getColumnIndex("is_freetrial")) == 0 ? false : true
			      	  	);
		}
		cursor.close();
		dbHelper.close();		
		return record;
	}	

	public Boolean deleteVideo(VideoRecord record) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// A record with id -1 matches no row, so this returns false.
		int cnt = db.delete("video", "id="+record.id,null);
		dbHelper.close();
		return cnt > 0 ? true : false;		
	}
}

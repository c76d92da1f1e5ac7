/*
 * Opens the video database at version 4 and creates the single video table. Any upgrade drops the
 * table and recreates it empty, losing every stored video. VideoDao reads columns by name, so
 * their order here doesn't matter to it.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class VideoDatabaseHelper extends SQLiteOpenHelper {
	
    private static final String DATABASE_NAME = "wonderland.db";

    private static final int DATABASE_VERSION = 4;

    public VideoDatabaseHelper(Context context) { super(context, DATABASE_NAME, null, DATABASE_VERSION); }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // create the video table
        db.execSQL("create table video (id integer primary key autoincrement, " +
        		"session text not null, " +
        		"project_id text not null, " +
        		"project_name text not null, " +
        		"created datetime not null, " +
        		"is_downloaded integer, " +
        		"is_interrupted integer, " +
        		"url text, " +
        		"is_freetrial integer, " +
        		"signed_data text, " +
        		"signature text" +
        		");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w("videoshop", "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        // The old rows are dropped rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS video");
        onCreate(db);
    }
}

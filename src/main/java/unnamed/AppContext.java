/*
 * Stores the application context in a static field when the process's Application is created, and
 * reads the external storage state through Environment.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

/**
 * The application; keeps its context for code that has none of its own.
 */
public final class AppContext extends Application {
	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static Context getContext() {
		return context;
	}

	/**
	 * True when external storage is mounted writable.
	 */
	public static boolean isStorageAvailable() {
		// Compares with MEDIA_MOUNTED only, so a read-only mount counts as not available.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}

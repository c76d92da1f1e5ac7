/*
 * Static wrappers around android.util.Log: both a overloads write at debug level, and error writes
 * at error level.
 */
package unnamed;

import android.util.Log;

/**
 * Log lines of the ad-side code.
 */
public final class Logger {
	public static void a(String tag, String message) {
		Log.d(tag, message);
	}

	public static void a(String tag, String message, Throwable error) {
		Log.d(tag, message, error);
	}

	public static void error(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}
}

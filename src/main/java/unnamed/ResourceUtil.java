/*
 * Static helpers that read the device locale and display density from a Context's resources, and
 * hash a URL's text into a hex file name.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class ResourceUtil {

	/**
	 * The catalogue's language key: "de" for German, "en" for every other language.
	 */
	public static String getLanguage(Context context) {
		// For example, fr and es both give en.
		return "de".equals(getLocale(context).getLanguage()) ? "de" : "en";
	}

	/**
	 * The locale sent to the movie service, for example "de_DE".
	 */
	public static String getLocaleParameter(Context context) {
		return getLocale(context).toString();
	}

	private static Locale getLocale(Context context) {
		return context.getResources().getConfiguration().locale;
	}

	public static int dipToPixels(float dip, Context context) {
		// Rounds to the nearest pixel by adding 0.5 before truncating: 225 dip at density 1.5 is
		// 337.5, plus 0.5 is 338.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * A file name for a URL: the hex MD5 of its text.
	 */
	public static String toKey(String url) {
		try {
			StringBuilder key = new StringBuilder();
			// getBytes uses the platform default charset, so the hash of a non-ASCII URL depends
			// on that charset; the 16 digest bytes always give 32 lowercase hex digits.
			for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes())) {
				key.append(String.format("%02x", b));
			}
			return key.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}

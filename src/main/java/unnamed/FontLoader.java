/*
 * Creates one Typeface on first use, caches it in a public static field, and derives every other
 * style from it: the typeface and text faces are the plain one, while the title and headline faces
 * are the bold one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's fonts, all made from the asset fonts/DroidSans.ttf, which is loaded once.
 */
public final class FontLoader {
	public static Typeface defaultTypeface;

	public static Typeface getDefaultTypeface(Context context) {
		if (defaultTypeface == null) {
			defaultTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/DroidSans.ttf");
		}
		return defaultTypeface;
	}

	public static Typeface getTypeface(Context context) {
		return getDefaultTypeface(context);
	}

	public static Typeface getTextTypeface(Context context) {
		return getDefaultTypeface(context);
	}

	public static Typeface getBoldTypeface(Context context) {
		// Typeface.create makes the bold face again on each call; only the plain face is cached.
		return Typeface.create(getDefaultTypeface(context), Typeface.BOLD);
	}

	public static Typeface getTitleTypeface(Context context) {
		return getBoldTypeface(context);
	}

	public static Typeface getHeadlineTypeface(Context context) {
		return getBoldTypeface(context);
	}
}

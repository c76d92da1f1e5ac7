/*
 * Holds the app's storage paths, step layout sizes and download retry delay, all fixed in the
 * static initializer, and maps step action strings to activity class names.
 */
package unnamed;

import android.os.Environment;

public final class Constants
{
	private static String baseDir = Environment.getExternalStorageDirectory() + "/Android/data/de.zenteza.bunniesathome/";
	public static final String cacheDir;
	public static final String tmpDir;
	public static final String moviesDir;
	public static final String videoPathPattern;
	public static float stepTextSize;
	public static float stepTitleSize;
	public static float stepImageHeight;
	public static int downloadRetryDelay;

	/**
	 * Returns a fully qualified activity class name for a step action. Any unmatched action,
	 * including null, falls through to the error activity's class name.
	 */
	public static String getActivityClass(String action)
	{
		return "de.zenteza.step.SET_TEXT".equals(action) ?
				"de.zenteza.bunniesathome.ui.activity.steps.SetTextActivity" :
				"de.zenteza.step.CHOOSE_IMAGE".equals(action) ?
						"de.zenteza.bunniesathome.ui.activity.steps.ChooseImageActivity" :
						"de.zenteza.step.CROP_IMAGE"
								.equals(action) ?
								"de.zenteza.bunniesathome.ui.activity.steps.CropImageActivity" :
								"de.zenteza.step.CREATE_VIDEO".equals(action) ?
										"de.zenteza.bunniesathome.ui.activity.steps.CreateVideoActivity" :
										"de.zenteza.bunniesathome.ui.activity.VideoErrorActivity";
	}

	/**
	 * baseDir is initialized first because it is declared before this block, so the derived paths
	 * see its value. moviesDir and videoPathPattern use the storage root directly.
	 */
	static
	{
		cacheDir = baseDir + "cache/";
		tmpDir = baseDir + "files/tmp/";
		moviesDir = Environment.getExternalStorageDirectory() + "/Movies";
		// A format pattern: String.format(videoPathPattern, "clip") gives a path ending in
		// /Movies/clip.mp4.
		videoPathPattern = Environment.getExternalStorageDirectory() + "/Movies/%s.mp4";
		stepTextSize = 26.0F;
		stepTitleSize = 26.0F;
		stepImageHeight = 220.0F;
		downloadRetryDelay = 6000;
	}
}

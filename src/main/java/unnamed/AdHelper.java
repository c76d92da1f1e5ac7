/*
 * Keeps one lazily created AdRequest in a static field and passes that same request to loadAd on
 * every new AdView.
 */
package unnamed;

import android.app.Activity;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Creates the banner of a screen; all banners share one ad request.
 */
public final class AdHelper {
	private static AdRequest request;

	public static void initialize() {
		if (request == null) {
			request = new AdRequest();
		}
	}

	/**
	 * Until initialize has run, request is still null and loadAd receives null.
	 */
	public static AdView createAdView(Activity activity) {
		AdView adView = new AdView(activity);
		adView.loadAd(request);
		return adView;
	}
}

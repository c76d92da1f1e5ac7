// Stand-in for the ad SDK's banner view: an empty view that takes requests and serves no ad.
package com.google.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Activity activity) {
		super(activity);
	}

	/**
	 * Does nothing, unlike the SDK's AdView, which starts loading an ad for the request.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
		removeAllViews();
	}
}

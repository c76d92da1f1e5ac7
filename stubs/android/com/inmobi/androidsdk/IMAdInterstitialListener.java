// Stand-in for the ad network's interstitial callbacks (no ads are served here).
package com.inmobi.androidsdk;

public interface IMAdInterstitialListener {
	void onAdRequestFailed(IMAdInterstitial interstitial, IMAdRequest.ErrorCode errorCode);

	void onAdRequestLoaded(IMAdInterstitial interstitial);

	void onDismissAdScreen(IMAdInterstitial interstitial);

	void onLeaveApplication(IMAdInterstitial interstitial);

	void onShowAdScreen(IMAdInterstitial interstitial);
}

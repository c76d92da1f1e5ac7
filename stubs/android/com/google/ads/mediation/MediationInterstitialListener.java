// Stand-in for the ad SDK's mediation interstitial callbacks (no ads are served here).
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationInterstitialListener {
	void onReceivedAd(Object adapter);

	void onFailedToReceiveAd(Object adapter, AdRequest.ErrorCode error);

	void onPresentScreen(Object adapter);

	void onDismissScreen(Object adapter);

	void onLeaveApplication(Object adapter);
}

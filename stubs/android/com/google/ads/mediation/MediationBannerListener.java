// Stand-in for the ad SDK's mediation banner callbacks (no ads are served here).
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationBannerListener {
	void onReceivedAd(Object adapter);

	void onClick(Object adapter);

	void onFailedToReceiveAd(Object adapter, AdRequest.ErrorCode error);
}

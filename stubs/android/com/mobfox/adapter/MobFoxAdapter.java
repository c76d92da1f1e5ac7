// Stand-in for the ad network's mediation adapter: holds the listeners that events are forwarded to.
package com.mobfox.adapter;

import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialListener;

public class MobFoxAdapter {
	public MediationBannerListener bannerListener;
	public MediationInterstitialListener interstitialListener;
}

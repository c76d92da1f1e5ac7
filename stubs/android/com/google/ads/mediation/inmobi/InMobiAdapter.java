// Stand-in for the ad network's mediation adapter: holds the listener that events are forwarded to.
package com.google.ads.mediation.inmobi;

import com.google.ads.mediation.MediationInterstitialListener;

public class InMobiAdapter {
	public MediationInterstitialListener interstitialListener;
}

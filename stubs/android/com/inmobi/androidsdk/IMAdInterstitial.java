// Stand-in for the ad network's interstitial (no ads are served here): reports its events to a
// handler.
package com.inmobi.androidsdk;

import android.os.Handler;
import android.os.Looper;

public class IMAdInterstitial {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static void a(IMAdInterstitial interstitial, int event, Object data) {
		interstitial.handler.obtainMessage(event, data).sendToTarget();
	}

	public static Handler b(IMAdInterstitial interstitial) {
		return interstitial.handler;
	}
}

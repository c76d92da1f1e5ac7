// Stand-in for the ad network's ad callbacks (no ads are served here).
package com.adsdk.sdk;

public interface AdListener {
	void adLoadSucceeded(Ad ad);

	void adClicked();

	void adClosed(Ad ad, boolean closed);

	void adShown(Ad ad, boolean shown);

	void noAdFound();
}

/*
 * Forwards interstitial ad events from the ad SDK to the adapter's interstitialListener. Load
 * success is reported as received, show as present screen, close as dismiss screen, and no ad as a
 * NO_FILL failure. Each call is dropped while the listener is null.
 */
package unnamed;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.google.ads.AdRequest;
import com.mobfox.adapter.MobFoxAdapter;

public final class InterstitialAdListener implements AdListener
{
	private MobFoxAdapter adapter;

	public InterstitialAdListener(MobFoxAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void adLoadSucceeded(Ad ad)
	{
		if (this.adapter.interstitialListener != null)
			this.adapter.interstitialListener.onReceivedAd(this.adapter);

	}

	/**
	 * Clicks are not forwarded for interstitials.
	 */
	public final void adClicked()
	{
	}

	public final void adClosed(Ad ad, boolean closed)
	{
		if (this.adapter.interstitialListener != null)
			this.adapter.interstitialListener.onDismissScreen(this.adapter);

	}

	public final void adShown(Ad ad, boolean shown)
	{
		if (this.adapter.interstitialListener != null)
			this.adapter.interstitialListener.onPresentScreen(this.adapter);

	}

	public final void noAdFound()
	{
		if (this.adapter.interstitialListener != null)
			this.adapter.interstitialListener.onFailedToReceiveAd(this.adapter, AdRequest.ErrorCode.NO_FILL);

	}
}

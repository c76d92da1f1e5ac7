/*
 * Forwards banner ad events from the ad SDK's AdListener callbacks to the adapter's
 * bannerListener, with the adapter passed as the source. Each forwarded call first checks
 * bannerListener for null, so events that arrive before a listener is set are dropped.
 */
package unnamed;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.google.ads.AdRequest;
import com.mobfox.adapter.MobFoxAdapter;

public final class BannerAdListener implements AdListener
{
	private MobFoxAdapter adapter;

	public BannerAdListener(MobFoxAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void adLoadSucceeded(Ad ad)
	{
		if (this.adapter.bannerListener != null)
			this.adapter.bannerListener.onReceivedAd(this.adapter);

	}

	public final void adClicked()
	{
		if (this.adapter.bannerListener != null)
			this.adapter.bannerListener.onClick(this.adapter);

	}

	/**
	 * Close and show events have no banner counterpart here and are ignored.
	 */
	public final void adClosed(Ad ad, boolean closed)
	{
	}

	public final void adShown(Ad ad, boolean shown)
	{
	}

	/**
	 * An empty ad response is reported as NO_FILL.
	 */
	public final void noAdFound()
	{
		if (this.adapter.bannerListener != null)
			this.adapter.bannerListener.onFailedToReceiveAd(this.adapter, AdRequest.ErrorCode.NO_FILL);

	}
}

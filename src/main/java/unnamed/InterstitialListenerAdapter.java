/*
 * Forwards InMobi interstitial events to the interstitial listener held by an InMobiAdapter, so
 * the mediation layer receives each load, failure, show, dismiss and leave-application event under
 * its own callback name. Before a failure is forwarded, its InMobi error code is translated to an
 * AdRequest error code. Each callback reads adapter.interstitialListener when the event arrives,
 * so that listener must be set before InMobi reports events.
 */
package unnamed;

import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.inmobi.androidsdk.IMAdInterstitial;
import com.inmobi.androidsdk.IMAdInterstitialListener;
import com.inmobi.androidsdk.IMAdRequest;

public final class InterstitialListenerAdapter implements IMAdInterstitialListener {
	/**
	 * Every forwarded event goes to this adapter's listener; set once at construction.
	 */
	private InMobiAdapter adapter;
	
	private InterstitialListenerAdapter(InMobiAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Public entry point; the byte argument is ignored and only the adapter is kept.
	 */
	public InterstitialListenerAdapter(InMobiAdapter adapter, byte unused) {
		this(adapter);
	}

	@Override
	public final void onAdRequestFailed(IMAdInterstitial interstitial, IMAdRequest.ErrorCode errorCode) {
		// Codes with no AdRequest equivalent fall to default and are reported as INVALID_REQUEST.
		switch (errorCode)
		{
		case INVALID_APP_ID:
			this.adapter.interstitialListener.onFailedToReceiveAd(this.adapter, com.google.ads.AdRequest.ErrorCode.INVALID_REQUEST);
			break;
		case INVALID_REQUEST:
			this.adapter.interstitialListener.onFailedToReceiveAd(this.adapter, com.google.ads.AdRequest.ErrorCode.INVALID_REQUEST);
			break;
		case NETWORK_ERROR:
			this.adapter.interstitialListener.onFailedToReceiveAd(this.adapter, com.google.ads.AdRequest.ErrorCode.NETWORK_ERROR);
			break;
		case NO_FILL:
			this.adapter.interstitialListener.onFailedToReceiveAd(this.adapter, com.google.ads.AdRequest.ErrorCode.NO_FILL);
			break;
		case INTERNAL_ERROR:
			this.adapter.interstitialListener.onFailedToReceiveAd(this.adapter, com.google.ads.AdRequest.ErrorCode.INTERNAL_ERROR);
			break;
		// Both timeouts are reported as NO_FILL, the same as a real no-fill.
		case AD_RENDERING_TIMEOUT:
		case AD_FETCH_TIMEOUT:
			this.adapter.interstitialListener.onFailedToReceiveAd(this.adapter, com.google.ads.AdRequest.ErrorCode.NO_FILL);
			break;
		default:
			this.adapter.interstitialListener.onFailedToReceiveAd(this.adapter, com.google.ads.AdRequest.ErrorCode.INVALID_REQUEST);
			break;
		}
	}
	
	@Override
	public final void onAdRequestLoaded(IMAdInterstitial interstitial) {
		this.adapter.interstitialListener.onReceivedAd(this.adapter);
	}

	@Override
	public final void onDismissAdScreen(IMAdInterstitial interstitial) {
		this.adapter.interstitialListener.onDismissScreen(this.adapter);
	}

	@Override
	public final void onLeaveApplication(IMAdInterstitial interstitial) {
		this.adapter.interstitialListener.onLeaveApplication(this.adapter);
	}

	@Override
	public final void onShowAdScreen(IMAdInterstitial interstitial) {
		this.adapter.interstitialListener.onPresentScreen(this.adapter);
	}
}

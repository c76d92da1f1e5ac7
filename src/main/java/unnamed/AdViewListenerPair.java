/*
 * Holds an ad view together with an animation listener in two package-visible fields, both set by
 * the constructor.
 */
package unnamed;

import android.view.animation.Animation;

import com.inmobi.androidsdk.IMAdView;

public final class AdViewListenerPair
{
	IMAdView adView;
	Animation.AnimationListener listener;
	
	public AdViewListenerPair(IMAdView adView, Animation.AnimationListener listener)
	{
		this.adView = adView;
		this.listener = listener;
	}
}

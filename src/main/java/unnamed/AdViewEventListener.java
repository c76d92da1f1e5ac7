/*
 * Sends each ad event callback on to the wrapped ad view. Seven of the eight callbacks pass a
 * fixed integer code to the static IMAdView.a method. d instead logs a load error and posts empty
 * message 111 to the object IMAdView.t returns.
 */
package unnamed;

import com.inmobi.androidsdk.IMAdView;

public final class AdViewEventListener implements AdEventListener
{
	/**
	 * Set once by the constructor and passed along by every callback.
	 */
	private IMAdView adView;
	
	public AdViewEventListener(IMAdView adView)
	{
		this.adView = adView;
	}

	@Override
	public final void a()
	{
		IMAdView.a(adView, 103, null);
	}

	@Override
	public final void b()
	{
		IMAdView.a(adView, 102, null);
	}

	@Override
	public final void c()
	{
		IMAdView.a(adView, 104, null);
	}

	@Override
	public final void d()
	{
		Logger.a("InMobiAndroidSDK_3.7.1", "Error loading ad ");
		IMAdView.t(adView).sendEmptyMessage(111);
	}

	@Override
	public final void e()
	{
		// Sends the same code as b, 102, so the view sees these two callbacks the same way.
		IMAdView.a(adView, 102, null);
	}

	@Override
	public final void f()
	{
		// Sends the same code as a, 103.
		IMAdView.a(adView, 103, null);
	}

	@Override
	public final void g()
	{
		IMAdView.a(adView, 105, null);
	}

	@Override
	public final void h()
	{
		IMAdView.a(adView, 106, null);
	}
}

/*
 * Sends interstitial ad events on to the wrapped interstitial. c, e and f pass codes 104, 102 and
 * 103 to IMAdInterstitial.a. d logs a load error and posts message 310. a, b, g and h do nothing.
 */
package unnamed;

import com.inmobi.androidsdk.IMAdInterstitial;

public final class InterstitialEventListener implements AdEventListener {
	private IMAdInterstitial interstitial;
	
	public InterstitialEventListener(IMAdInterstitial interstitial) {
		this.interstitial = interstitial;
	}
	
	@Override
	public final void a() {
	}

	@Override
	public final void b() {
	}

	@Override
	public final void c() {
		IMAdInterstitial.a(interstitial, 104, null);
	}

	@Override
	public final void d() {
		Logger.a("InMobiAndroidSDK_3.7.1", "Error loading the interstitial ad ");
		// Posts 310 where the banner listener posts 111 in the same load-error callback.
		IMAdInterstitial.b(interstitial).sendEmptyMessage(310);
	}

	@Override
	public final void e() {
		IMAdInterstitial.a(interstitial, 102, null);
	}

	@Override
	public final void f() {
		IMAdInterstitial.a(interstitial, 103, null);
	}

	@Override
	public final void g() {
	}

	@Override
	public final void h() {
	}
}

// Stand-in for the ad network's banner view (no ads are served here): two content views swapped
// by animations, events reported to a handler; the animation state is not kept.
package com.inmobi.androidsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public class IMAdView extends RelativeLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Animation outAnimation = new AlphaAnimation(1f, 0f);
	private final Animation inAnimation = new AlphaAnimation(0f, 1f);
	private final View first;
	private final View second;
	private boolean showFirst;

	public IMAdView(Context context) {
		super(context);
		first = new View(context);
		second = new View(context);
	}

	public final Animation a() {
		return outAnimation;
	}

	public final Animation b() {
		return inAnimation;
	}

	public static void a(IMAdView view, int event, Object data) {
		view.handler.obtainMessage(event, data).sendToTarget();
	}

	public static void a(IMAdView view, boolean animating) {
	}

	public static void c(IMAdView view, View current) {
	}

	public static void d(IMAdView view, boolean showFirst) {
		view.showFirst = showFirst;
	}

	public static boolean h(IMAdView view) {
		return view.showFirst;
	}

	public static View i(IMAdView view) {
		return view.first;
	}

	public static View j(IMAdView view) {
		return view.second;
	}

	public static void s(IMAdView view) {
	}

	public static Handler t(IMAdView view) {
		return view.handler;
	}
}

// Stand-in for the ad network's in-app browser: an Activity around one web view.
package com.inmobi.androidsdk;

import android.app.Activity;

import com.inmobi.re.container.IMWebView;

public class IMBrowserActivity extends Activity {
	private IMWebView webView;

	public static IMWebView a(IMBrowserActivity activity) {
		if (activity.webView == null) {
			activity.webView = new IMWebView(activity);
		}
		return activity.webView;
	}
}

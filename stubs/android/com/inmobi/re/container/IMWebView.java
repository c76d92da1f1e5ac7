// Stand-in for the ad network's web view (no ads are served here).
package com.inmobi.re.container;

import android.content.Context;
import android.webkit.WebView;

public class IMWebView extends WebView {
	public IMWebView(Context context) {
		super(context);
	}

	public void w() {
		stopLoading();
	}
}

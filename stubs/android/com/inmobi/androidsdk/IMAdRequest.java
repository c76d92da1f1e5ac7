// Stand-in for the ad network's ad request (no ads are served here).
package com.inmobi.androidsdk;

public class IMAdRequest {
	public enum ErrorCode {
		INVALID_REQUEST, AD_CLICK_IN_PROGRESS, AD_DOWNLOAD_IN_PROGRESS, AD_FETCH_TIMEOUT,
		AD_RENDERING_TIMEOUT, INVALID_APP_ID, NETWORK_ERROR, NO_FILL, INTERNAL_ERROR
	}
}

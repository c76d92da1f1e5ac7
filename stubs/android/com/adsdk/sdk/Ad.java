// Stand-in for the ad network's ad object (no ads are served here).
package com.adsdk.sdk;

public class Ad {
}

// Stand-in for the ad network's bootstrapper: its string helper hands the text back unchanged.
package com.inmobi.androidsdk.bootstrapper;

public class Initializer {
	public static String a(String value) {
		return value;
	}
}

// Stand-in for the ad network's video player (no ads are served here): a VideoView that keeps the
// last reported position for the project's ProgressHandler; progress reports go nowhere.
package com.inmobi.re.controller.util;

import android.content.Context;
import android.widget.VideoView;

public class AVPlayer extends VideoView {
	private int lastPosition = -1;

	public AVPlayer(Context context) {
		super(context);
	}

	public static boolean a(AVPlayer player) {
		return player.isPlaying();
	}

	public static int b(AVPlayer player) {
		return player.lastPosition;
	}

	public static void b(AVPlayer player, int position) {
		player.lastPosition = position;
	}

	public static void a(AVPlayer player, int position, int duration) {
	}

	public static void a(AVPlayer player, int position) {
	}
}

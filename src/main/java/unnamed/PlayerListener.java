/*
 * Callbacks for an AVPlayer being prepared and completing playback.
 */
package unnamed;

import com.inmobi.re.controller.util.AVPlayer;

public interface PlayerListener
{
	void onPrepared(AVPlayer player);

	void onCompleted(AVPlayer player);
}

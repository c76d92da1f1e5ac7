/*
 * Handler that drives an AVPlayer's progress updates through a message that re-posts itself. It
 * holds the player weakly so that pending messages don't keep the player alive, and it stops the
 * cycle once the player is collected.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.inmobi.re.controller.util.AVPlayer;

import java.lang.ref.WeakReference;

public final class ProgressHandler extends Handler
{
	private final WeakReference<AVPlayer> playerRef;

	public ProgressHandler(AVPlayer player)
	{
		this.playerRef = new WeakReference<AVPlayer>(player);
	}

	public final void handleMessage(Message message)
	{
		AVPlayer player = this.playerRef.get();
		if (player != null)
		{
			switch (message.what)
			{
				// Progress tick, re-posted every second while the player reports it is active
				case 1001:
				{
					if (AVPlayer.a(player))
					{
						// Integer division truncates before rounding, so 2999 ms gives 2 seconds.
						int position = Math.round(player.getCurrentPosition() / 1000);
						int duration = Math.round(player.getDuration() / 1000);
						// The updates are skipped while the whole-second position equals the value
						// that AVPlayer.b returns.
						if (AVPlayer.b(player) != position)
						{
							AVPlayer.a(player, position, duration);
							AVPlayer.a(player, position);
							AVPlayer.b(player, position);
						}

						this.sendEmptyMessageDelayed(1001, 1000L);
						break;
					}

					// Returning here ends the cycle, since nothing posts 1001 again.
					return;
				}
			}
		}

		super.handleMessage(message);
	}
}

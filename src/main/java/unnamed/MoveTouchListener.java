/*
 * Touch listener that consumes only move events, returning true so they go no further, and lets
 * every other action pass through.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.re.controller.util.AVPlayer;

public final class MoveTouchListener implements View.OnTouchListener
{
	public MoveTouchListener(AVPlayer player)
	{
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		boolean consumed = false;
		if (event.getAction() == MotionEvent.ACTION_MOVE)
			consumed = true;

		return consumed;
	}
}

/*
 * A touch listener for a view tied to an AVPlayer; the constructor stores nothing, so instances
 * carry no state.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.re.controller.util.AVPlayer;

public final class PassThroughTouchListener implements View.OnTouchListener
{
	/**
	 * Returns false, so every touch passes on to the view's own handling.
	 */
	public PassThroughTouchListener(AVPlayer player)
	{
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		return false;
	}
}

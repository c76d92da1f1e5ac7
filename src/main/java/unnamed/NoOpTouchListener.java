/*
 * Takes in every touch on the view it is attached to. The activity argument is ignored and nothing
 * is stored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.androidsdk.IMBrowserActivity;

public final class NoOpTouchListener implements View.OnTouchListener {
    public NoOpTouchListener(IMBrowserActivity activity)
    {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
      // Returning true marks each event as handled, so the view's own onTouchEvent never runs.
      return true;
    }
  }

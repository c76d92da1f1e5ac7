/*
 * Handles touches on a browser close button. A press tints it cyan. A release tints it gray and
 * finishes the activity at once, without checking history.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.androidsdk.IMBrowserActivity;

public final class CloseButtonListener implements View.OnTouchListener {
	private IMBrowserActivity browser;
	
	public CloseButtonListener(IMBrowserActivity browser) {
		this.browser = browser;
	}

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) 
        {
            v.setBackgroundColor(Color.GRAY);
            browser.finish();
        }
        else if (event.getAction() == MotionEvent.ACTION_DOWN) 
        {
    	    v.setBackgroundColor(Color.CYAN);
        }   
        // Consuming every event, including the press, keeps the later up event coming to this
        // listener.
        return true;
    }
}

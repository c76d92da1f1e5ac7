/*
 * Handles touches on a browser refresh button. A press tints it cyan. A release tints it gray,
 * calls w() on the object from IMBrowserActivity.a, then reloads that object.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.androidsdk.IMBrowserActivity;

public final class RefreshButtonListener implements View.OnTouchListener {
	private IMBrowserActivity browser;
	
	public RefreshButtonListener(IMBrowserActivity browser) {
		this.browser = browser;
	}

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            v.setBackgroundColor(Color.GRAY);
            // w() runs before reload on the same object. Keep this order if either call changes.
            IMBrowserActivity.a(browser).w();
            IMBrowserActivity.a(browser).reload();
        } 
        else if (event.getAction() == MotionEvent.ACTION_DOWN) 
        {
    	    v.setBackgroundColor(Color.CYAN);
        }   
        // Consuming every event keeps the up event coming here after the press.
        return true;
    }
}

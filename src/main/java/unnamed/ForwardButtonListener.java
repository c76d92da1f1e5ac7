/*
 * Handles touches on a browser forward button. A press tints it cyan. A release tints it gray and
 * moves forward one page when there is forward history.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.androidsdk.IMBrowserActivity;

public final class ForwardButtonListener implements View.OnTouchListener {
	private IMBrowserActivity browser;
	
	public ForwardButtonListener(IMBrowserActivity browser) {
		this.browser = browser;
	}

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) 
        {
            v.setBackgroundColor(Color.GRAY);
            // Unlike the back button, nothing happens when there is no forward history. The
            // activity stays open and only the colour changes.
            if(IMBrowserActivity.a(browser).canGoForward())
            {
            	IMBrowserActivity.a(browser).goForward();
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_DOWN) 
        {
    	    v.setBackgroundColor(Color.CYAN);
        }   
        // Consuming the press keeps the later up event coming here.
        return true;
    }
}

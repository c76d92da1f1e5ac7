/*
 * Handles touches on a browser back button. A press tints the button cyan. A release tints it
 * gray, then steps back one page if there is history, or closes the activity if there is none.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.androidsdk.IMBrowserActivity;

public final class BackButtonListener implements View.OnTouchListener {
	private IMBrowserActivity browser;
	
	public BackButtonListener(IMBrowserActivity browser) {
		this.browser = browser;
	}

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) 
        {
            v.setBackgroundColor(Color.GRAY);
            // IMBrowserActivity.a is fetched again for each call. Both the check and the step use
            // that object.
            if(IMBrowserActivity.a(browser).canGoBack())
            {
            	IMBrowserActivity.a(browser).goBack();
            }
            else 
            {
            	browser.finish();
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_DOWN) 
        {
    	    v.setBackgroundColor(Color.CYAN);
        }
        // Returning true consumes every event, so the rest of the gesture keeps coming here. Move
        // and cancel events change nothing, so a cancelled press stays cyan.
        return true;
    }
}

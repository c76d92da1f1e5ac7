/*
 * Touch listener for the image step that consumes nothing. onTouch always returns false, so every
 * event goes on to the view's own touch handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import de.zenteza.bunniesathome.ui.activity.steps.CropImageActivity;

public final class EmptyTouchListener implements View.OnTouchListener {
    public EmptyTouchListener(CropImageActivity ignoredActivity) {

    }

    /**
     * Der Listener tut nichts
     *
     * @param view View
     * @param event MotionEvent
     * @return false
     */

    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

}

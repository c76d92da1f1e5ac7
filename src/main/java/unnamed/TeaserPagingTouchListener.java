/*
 * Touch handler that snaps the teaser scroll view to whole pages. Every touch restarts automatic
 * scrolling, and when a touch ends without the gesture detector taking it, the view scrolls
 * smoothly to the nearest page.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import de.zenteza.bunniesathome.ui.view.TeaserScrollView;

public final class TeaserPagingTouchListener implements View.OnTouchListener {
    private TeaserScrollView scrollView;

    /**
     * CTOR, Erzeugt ein TeaserPagingTouchListener
     *
     * @param scrollView TeaserScrollView
     */
    public TeaserPagingTouchListener(TeaserScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Wird der Touch beendet, so wird zur nächstgelegenen View gescrollt
     *
     * @param view View
     * @param event MotionEvent
     * @return true/false
     */

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        TeaserScrollView.restartAutoScroll(scrollView);
        if (!TeaserScrollView.getGestureDetector(scrollView).onTouchEvent(event)) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                int scrollX = scrollView.getScrollX();
                int featureWidth = view.getMeasuredWidth();
                // Rounds to the nearest page. With width 300 and scrollX 700, (700 + 150) / 300
                // gives page 2, which scrolls to 600. The measured width must be non-zero for the
                // division.
                TeaserScrollView.setCurrentIndex(scrollView, ((scrollX + (featureWidth / 2)) / featureWidth));
                int scrollTo = TeaserScrollView.getCurrentIndex(this.scrollView) * featureWidth;
                scrollView.smoothScrollTo(scrollTo, 0);
            } else {
                // Returning false lets the scroll view handle moves itself, so dragging still
                // scrolls freely.
                handled = false;
            }
        }
        return handled;
    }
}

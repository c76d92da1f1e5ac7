/*
 * Reads and writes the scroll view's current index through TeaserScrollView's static accessors,
 * and scrolls by whole view widths.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import de.zenteza.bunniesathome.ui.view.TeaserScrollView;

/**
 * A fling pages one teaser on or back; a tap hands the current teaser to the click listener.
 */
public final class TeaserGestureListener extends GestureDetector.SimpleOnGestureListener {
	private TeaserScrollView scrollView;

	public TeaserGestureListener(TeaserScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
		// A fling with negative velocityX, to the left, goes to the next teaser; zero or positive
		// velocity goes to the previous one.
		int index = TeaserScrollView.getCurrentIndex(scrollView) + (velocityX < 0 ? 1 : -1);
		// Clamps the index to the list: at index 2 of 3 another left fling stays at 2, and at 0 a
		// right fling stays at 0.
		index = Math.max(0, Math.min(index, TeaserScrollView.getTeasers(scrollView).size() - 1));
		TeaserScrollView.setCurrentIndex(scrollView, index);
		// Each page is one measured width, so index 2 in a 300-pixel view scrolls to x = 600.
		scrollView.smoothScrollTo(index * scrollView.getMeasuredWidth(), 0);
		// Returning true tells GestureDetector that the fling was handled.
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		TeaserClickListener listener = TeaserScrollView.getTeaserClickListener(scrollView);
		if (listener != null) {
			listener.onClick(TeaserScrollView.getTeasers(scrollView).get(TeaserScrollView.getCurrentIndex(scrollView)));
		}
		return true;
	}
}

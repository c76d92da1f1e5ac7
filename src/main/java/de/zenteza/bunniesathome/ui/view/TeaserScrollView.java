/*
 * Horizontal pager for teaser views: setTeaser puts them in one row, and a Handler posts runnables
 * three seconds apart. advance moves the index toward the last teaser and back to the first,
 * scrolls there and reschedules autoScrollRunnable. restartAutoScroll replaces anything pending
 * with scrollRunnable. The touch and gesture listeners built in initView reach the index, the
 * teasers and the click listener through the static accessors.
 */
package de.zenteza.bunniesathome.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

import unnamed.TeaserClickListener;
import unnamed.TeaserGestureListener;
import unnamed.TeaserLayoutRunnable;
import unnamed.TeaserPagingTouchListener;
import unnamed.TeaserScrollRunnable;

public class TeaserScrollView
  extends HorizontalScrollView
{
  /**
   * Bound to the looper of the thread that builds the view, normally the UI thread, so posted
   * runnables may touch the view.
   */
  private final Handler handler = new Handler();
  private final Runnable autoScrollRunnable = new TeaserLayoutRunnable(this);
  private final Runnable scrollRunnable = new TeaserScrollRunnable(this);
  private GestureDetector gestureDetector;
  private TeaserClickListener teaserClickListener;
  private List<View> teasers = null;
  private int currentIndex = 0;
  /**
   * 1 moves toward the last teaser and 0 toward the first; advance flips it at each end.
   */
  private int direction = 1;
  
  public TeaserScrollView(Context context)
  {
    super(context);
    initView();
  }

  public TeaserScrollView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initView();
  }
  
  public TeaserScrollView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initView();
  }
  
  private void initView()
  {
    setHorizontalScrollBarEnabled(false);
    setHorizontalFadingEdgeEnabled(false);
    setOnTouchListener(new TeaserPagingTouchListener(this));
    this.gestureDetector = new GestureDetector(new TeaserGestureListener(this));
  }
  
  /**
   * Removing first keeps at most one autoScrollRunnable pending, however often this is called.
   */
  private void scheduleAutoScroll()
  {
    this.handler.removeCallbacks(this.autoScrollRunnable);
    this.handler.postDelayed(this.autoScrollRunnable, 3000L);
  }
  
  /**
   * A pager that leaves its window stops scrolling, so nothing keeps it or its screen.
   */
  protected void onDetachedFromWindow()
  {
    this.handler.removeCallbacks(this.autoScrollRunnable);
    this.handler.removeCallbacks(this.scrollRunnable);
    super.onDetachedFromWindow();
  }
  
  public void setOnTeaserClickListener(TeaserClickListener listener)
  {
    this.teaserClickListener = listener;
  }
  
  /**
   * Call once: HorizontalScrollView accepts a single direct child, and each call adds a new row.
   */
  public void setTeaser(List<View> teasers)
  {
    LinearLayout row = new LinearLayout(getContext());
    row.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    // HORIZONTAL lays the teasers side by side.
    row.setOrientation(LinearLayout.HORIZONTAL);
    addView(row);
    this.teasers = teasers;
    // An empty list returns at once and leaves an empty row.
    for (int i = 0;; i++)
    {
      if (i >= teasers.size()) {
        return;
      }
      row.addView(teasers.get(i));
    }
  }
  
  // moves one teaser on and turns around at either end of the list
  public static void advance(TeaserScrollView scrollView)
  {
    // Example with 3 teasers, starting at index 0: 1, then 2 with direction set to 0, then 1, then
    // 0 with direction set back to 1.
    if (scrollView.direction == 1)
    {
      int index = scrollView.currentIndex;
      if (index < scrollView.teasers.size() - 1)
        index = scrollView.currentIndex  + 1;
      else
        index = scrollView.teasers.size() - 1;
      scrollView.currentIndex = index;
      if (scrollView.currentIndex == scrollView.teasers.size() - 1)
      {
        scrollView.direction = 0;
      }
    }
    else
    {
      int index = scrollView.currentIndex;
      if (index > 0)
        index = scrollView.currentIndex  - 1;
      else
        index = 0;
      scrollView.currentIndex = index;
      if (scrollView.currentIndex == 0)
      {
        scrollView.direction = 1;
      }
    }
    // Each page is taken to be one view width wide, so index 2 on a 480 px view scrolls to x 960.
    scrollView.smoothScrollTo(scrollView.currentIndex * scrollView.getMeasuredWidth(), 0);
    scrollView.scheduleAutoScroll();
  }
  
  /**
   * Cancels both runnables so that only scrollRunnable is pending, three seconds from now.
   */
  public static void restartAutoScroll(TeaserScrollView scrollView)
  {
    scrollView.handler.removeCallbacks(scrollView.autoScrollRunnable);
    scrollView.handler.removeCallbacks(scrollView.scrollRunnable);
    scrollView.handler.postDelayed(scrollView.scrollRunnable, 3000L);
  }
  
  public static void startAutoScroll(TeaserScrollView scrollView)
  {
	  scrollView.scheduleAutoScroll();
  }
  
  public static int getCurrentIndex(TeaserScrollView scrollView)
  {
    return scrollView.currentIndex;
  }
  
  /**
   * Stores the index without a range check.
   */
  public static void setCurrentIndex(TeaserScrollView scrollView, int index)
  {
    scrollView.currentIndex = index;
  }
  
  public static GestureDetector getGestureDetector(TeaserScrollView scrollView)
  {
    return scrollView.gestureDetector;
  }
  
  public static List<View> getTeasers(TeaserScrollView scrollView)
  {
    return scrollView.teasers;
  }
  
  public static TeaserClickListener getTeaserClickListener(TeaserScrollView scrollView)
  {
    return scrollView.teaserClickListener;
  }
}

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

/**
 * Horizontal pager of teaser views that auto-scrolls back and forth through the list, one view
 * width per step.
 */
public class TeaserScrollView
  extends HorizontalScrollView
{
  /**
   * Handler bound to the thread that creates the view, so posted runnables run on that thread.
   */
  private final Handler handler = new Handler();
  private final Runnable autoScrollRunnable = new TeaserLayoutRunnable(this);
  private final Runnable scrollRunnable = new TeaserScrollRunnable(this);
  private GestureDetector gestureDetector;
  private TeaserClickListener teaserClickListener;
  private List teasers = null;
  private int currentIndex = 0;
  private int direction = 1;
  
  public TeaserScrollView(Context paramContext)
  {
    super(paramContext);
    initView();
  }

  public TeaserScrollView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initView();
  }
  
  public TeaserScrollView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    initView();
  }
  
  private void initView()
  {
    setHorizontalScrollBarEnabled(false);
    setHorizontalFadingEdgeEnabled(false);
    TeaserPagingTouchListener localTeaserPagingTouchListener = new TeaserPagingTouchListener(this);
    setOnTouchListener(localTeaserPagingTouchListener);
    TeaserGestureListener localTeaserGestureListener = new TeaserGestureListener(this);
    GestureDetector localGestureDetector = new GestureDetector(localTeaserGestureListener);
    this.gestureDetector = localGestureDetector;
  }
  
  /**
   * Removing first keeps at most one pending auto-scroll, however often this is called.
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
  
  public void setOnTeaserClickListener(TeaserClickListener paramTeaserClickListener)
  {
    this.teaserClickListener = paramTeaserClickListener;
  }
  
  /**
   * HorizontalScrollView takes a single direct child, so this may be called only once; a second
   * call fails when adding the new row. Each teaser view must not already have a parent.
   */
  public void setTeaser(List paramList)
  {
    Context localContext = getContext();
    LinearLayout localLinearLayout = new LinearLayout(localContext);
    FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-1, -1);
    localLinearLayout.setLayoutParams(localLayoutParams);
    // 0 is HORIZONTAL, which lays the teasers side by side.
    localLinearLayout.setOrientation(0);
    addView(localLinearLayout);
    this.teasers = paramList;
    for (int i = 0;; i++)
    {
      int j = paramList.size();
      if (i >= j) {
        return;
      }
      View localView = (View)paramList.get(i);
      localLinearLayout.addView(localView);
    }
  }
  
  // moves one teaser on and turns around at either end of the list
  public static void advance(TeaserScrollView paramTeaserScrollView)
  {
    // Direction 1 means forward and 0 backward, and it flips on reaching either end. With 3
    // teasers the index runs 0, 1, 2, 1, 0, 1.
    int i = paramTeaserScrollView.direction;
    int j = 1;
    if (i == j)
    {
      int k = paramTeaserScrollView.currentIndex;
      int m = paramTeaserScrollView.teasers.size() - 1;
      if (k < m)
        k = paramTeaserScrollView.currentIndex  + 1;
      else
        k = paramTeaserScrollView.teasers.size() - 1;
      paramTeaserScrollView.currentIndex = k;
      int n = paramTeaserScrollView.currentIndex;
      int i2 = paramTeaserScrollView.teasers.size() - 1;
      if (n == i2)
      {
        i2 = 0;
        paramTeaserScrollView.direction = i2;
      }
    }
    else
    {
      int i1 = paramTeaserScrollView.currentIndex;
      if (i1 > 0)
        i1 = paramTeaserScrollView.currentIndex  - 1;
      else
        i1 = 0;
      paramTeaserScrollView.currentIndex = i1;
      i1 = paramTeaserScrollView.currentIndex;
      if (i1 == 0)
      {
        i1 = j;
        paramTeaserScrollView.direction = i1;
      }
    }
    int i5 = paramTeaserScrollView.currentIndex;
    // The scroll target is the index times this view's measured width, so each teaser is assumed
    // to be one view wide. Index 2 at width 480 scrolls to x 960.
    int i3 = paramTeaserScrollView.getMeasuredWidth() * i5;
    int i4 = 0;
    paramTeaserScrollView.smoothScrollTo(i3, i4);
    // Each step schedules the next, which keeps the cycle going every 3 seconds.
    paramTeaserScrollView.scheduleAutoScroll();
  }
  
  /**
   * Cancels both pending runnables, then posts scrollRunnable in 3 seconds instead of the
   * auto-scroll one.
   */
  public static void restartAutoScroll(TeaserScrollView paramTeaserScrollView)
  {
    paramTeaserScrollView.handler.removeCallbacks(paramTeaserScrollView.autoScrollRunnable);
    paramTeaserScrollView.handler.removeCallbacks(paramTeaserScrollView.scrollRunnable);
    paramTeaserScrollView.handler.postDelayed(paramTeaserScrollView.scrollRunnable, 3000L);
  }
  
  public static void startAutoScroll(TeaserScrollView paramTeaserScrollView)
  {
	  paramTeaserScrollView.scheduleAutoScroll();
  }
  
  public static int getCurrentIndex(TeaserScrollView paramTeaserScrollView)
  {
    return paramTeaserScrollView.currentIndex;
  }
  
  /**
   * No range check is done; the value is used as is on the next advance.
   */
  public static void setCurrentIndex(TeaserScrollView paramTeaserScrollView, int paramInt)
  {
    paramTeaserScrollView.currentIndex = paramInt;
  }
  
  public static GestureDetector getGestureDetector(TeaserScrollView paramTeaserScrollView)
  {
    return paramTeaserScrollView.gestureDetector;
  }
  
  public static List getTeasers(TeaserScrollView paramTeaserScrollView)
  {
    return paramTeaserScrollView.teasers;
  }
  
  public static TeaserClickListener getTeaserClickListener(TeaserScrollView paramTeaserScrollView)
  {
    return paramTeaserScrollView.teaserClickListener;
  }
}

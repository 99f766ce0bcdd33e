package com.calnovo.baseapplication.home.presentation.view.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Allows itself to page automatically at intervals once added to the View hierarchy either programatically
 * or via XML.
 */
public class AutoScrollViewPager extends RecommendedPositionViewPager {

  /**
   * Tag used when replacing the ViewPager scroller fails in the constructor.
   */
  private static final String TAG = AutoScrollViewPager.class.getSimpleName();
  /**
   * Default time between automatic pages, in milliseconds (5000 = 5 seconds).
   */
  private static final long DEFAULT_AUTO_SCROLL_PERIOD = 5000;

  /**
   * The Scroller used in ViewPager to page between items.
   */
  VariableScroller variableScroller;
  /**
   * The Handler used to schedule runnables in this ViewPager's MessageQueue.
   */
  Handler handler;
  /**
   * The time between automatic scroll events, in milliseconds.
   */
  long autoScrollPeriod = DEFAULT_AUTO_SCROLL_PERIOD;
  /**
   * Whether or not this ViewPager should respond to touch input.
   */
  boolean swipingEnabled = true;

  public AutoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    handler = new Handler();
    // The scroller must exist before it is injected below, and it keeps INTERPOLATOR for every
    // scroll it runs.
    variableScroller = new VariableScroller(getContext(), INTERPOLATOR);
    try {
      // Replace the ViewPager's private scroller so the paging speed can be controlled
      Field scroller = ViewPager.class.getDeclaredField("mScroller");
      // The field is private in ViewPager, so access must be opened before set can write it.
      scroller.setAccessible(true);
      scroller.set(this, variableScroller);
    } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
      // On failure the pager keeps its own scroller and only the slow paging speed is lost;
      // construction still succeeds.
      Log.e(TAG, e.getMessage());
    }
  }

  /**
   * Begin paging after the following period of millis.
   */
  public void beginAutoScroll() {
    // Removing first keeps at most one pending autoscroll, so repeated calls restart the timer
    // instead of stacking runs.
    handler.removeCallbacks(autoscroll);
    handler.postDelayed(autoscroll, autoScrollPeriod);
  }

  /**
   * Stop paging immediately and reset slow scrolling.
   */
  public void cancelAutoScroll() {
    // Restores touch input and normal speed in case an autoscroll was cancelled mid-scroll before
    // resumePaging ran.
    swipingEnabled = true;
    variableScroller.setSlowScrollingEnabled(false);
    // Only autoscroll is removed; a pending resumePaging may still run later, which only repeats
    // the reset done above.
    handler.removeCallbacks(autoscroll);
  }

  public long getAutoscrollPeriod() {
    return autoScrollPeriod;
  }

  public boolean isSwipingEnabled() {
    return swipingEnabled;
  }

  /**
   * Automatically start paging when placed inside the Window.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    beginAutoScroll();
  }

  /**
   * Stop paging when removed from the Window.
   */
  @Override
  protected void onDetachedFromWindow() {
    // Callbacks are removed before detaching so the handler never pages a view that is off screen.
    cancelAutoScroll();
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // While an automatic scroll runs, touches are not intercepted so they reach child views
    // instead.
    if (!swipingEnabled) {
      return false;
    }
    return super.onInterceptTouchEvent(ev);
  }

  /**
   * Pause paging while the user touches the pager and resume it on release.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Touches are ignored while autoscroll has swiping disabled, so the pause and resume logic
    // below is skipped too.
    if (!swipingEnabled) {
      return false;
    }

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // A press stops the timer; releasing restarts the full period from ACTION_UP.
        cancelAutoScroll();
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        beginAutoScroll();
        break;
    }

    // ACTION_CANCEL restarts the timer too, so a gesture taken by a parent does not leave
    // autoscroll stopped.
    return super.onTouchEvent(event);
  }

  /**
   * Change the delay between paging events to a custom delay.
   */
  public void setAutoscrollPeriod(long newCycle) {
    // Takes effect from the next scheduled run; a run already posted keeps its old delay.
    autoScrollPeriod = newCycle;
  }

  /**
   * Restores normal scrolling speed and touch input once a slow scroll has finished.
   */
  Runnable resumePaging = new Runnable() {
    @Override
    public void run() {
      // Runs after the fixed slow duration, so user swipes go back to the normal speed afterwards.
      variableScroller.setSlowScrollingEnabled(false);
      swipingEnabled = true;
    }
  };
  /**
   * Scrolls slowly to the next item, or back to the recommended position at the end, and schedules the next run.
   */
  Runnable autoscroll = new Runnable() {
    @Override
    public void run() {
      // Swiping stays disabled until resumePaging runs; with no adapter it is restored and the
      // next run is scheduled.
      swipingEnabled = false;
      if (getAdapter() != null && getCurrentItem() + 1 < getAdapter().getCount()) {
        variableScroller.setSlowScrollingEnabled(true);
        setCurrentItem(getCurrentItem() + 1);
        // Posted with the slow duration (1500 ms by default) so touch comes back once the
        // animation should be done.
        handler.postDelayed(resumePaging, variableScroller.getCustomDuration());
        // Each run schedules the next one, so paging continues until cancelAutoScroll removes it.
        handler.postDelayed(autoscroll, autoScrollPeriod);
      } else if (getAdapter() != null && getCurrentItem() + 1 >= getAdapter().getCount()) {
        variableScroller.setSlowScrollingEnabled(true);
        // At the last index the pager jumps back to the middle start position instead of wrapping
        // to 0.
        setCurrentItem(getAdapter().getInitialRecommendedPosition());
        handler.postDelayed(resumePaging, variableScroller.getCustomDuration());
        handler.postDelayed(autoscroll, autoScrollPeriod);
      } else {
        swipingEnabled = true;
        handler.postDelayed(autoscroll, autoScrollPeriod);
      }
    }
  };

  /**
   * Interpolator instance used to animate the scroll in AutoscrollViewPager.
   */
  private static final Interpolator INTERPOLATOR = input -> {
    // Ease-out quintic: f(t) = (t-1)^5 + 1, so f(0) = 0, f(1) = 1, and f(0.5) is about 0.97,
    // giving a fast start and a slow finish.
    float t = input - 1.0f;
    return t * t * t * t * t + 1.0f;
  };

  /**
   * Scroller that can force a fixed, slower duration for scrolls.
   */
  private class VariableScroller extends Scroller {

    /**
     * Fixed duration in milliseconds for every scroll while slow scrolling is on.
     */
    private int mDuration = 1500;
    private boolean slowScrollingEnabled = false;

    public VariableScroller(Context context) {
      super(context);
    }

    int getCustomDuration() {
      return mDuration;
    }

    void setSlowScrollingEnabled(boolean slowScrollingEnabled) {
      this.slowScrollingEnabled = slowScrollingEnabled;
    }

    VariableScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // ViewPager computes its own duration; it is replaced here only during automatic paging.
      if (slowScrollingEnabled) {
        super.startScroll(startX, startY, dx, dy, mDuration);
      } else {
        super.startScroll(startX, startY, dx, dy, duration);
      }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
      // The four-argument form is overridden too, so a slow scroll cannot fall back to the default
      // duration.
      if (slowScrollingEnabled) {
        super.startScroll(startX, startY, dx, dy, mDuration);
      } else {
        super.startScroll(startX, startY, dx, dy);
      }
    }
  }
}

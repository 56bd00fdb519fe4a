/*
 * A ViewPager that ignores touch, so pages change only through code. It also replaces its internal
 * scroller by reflection, so every programmatic page change animates over a fixed 350 ms with
 * deceleration.
 */
package app.dorrino.utils;

import android.support.v4.view.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

  public NonSwipeableViewPager(Context context) {
    super(context);
    initScroller();
  }

  public NonSwipeableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    initScroller();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Returning false from both touch methods stops swipes from moving pages while child views
    // still receive touches.
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return false;
  }

  // Swaps the pager's private scroller for one with a fixed scroll duration
  private void initScroller() {
    try {
      // Depends on ViewPager's private field being named mScroller. If the lookup or assignment
      // fails, the exception is only printed and the default scroller stays in place.
      Field mScroller = ViewPager.class.getDeclaredField("mScroller");
      mScroller.setAccessible(true);
      SlowScroller mRightScroller = new SlowScroller(getContext());
      mScroller.set(this, mRightScroller);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public class SlowScroller extends Scroller {
    public SlowScroller(Context context) {
      super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // The duration that ViewPager asks for is ignored, so setCurrentItem(2, true) animates over
      // 350 ms no matter how many pages it moves.
      super.startScroll(startX, startY, dx, dy, 350);
    }
  }
}

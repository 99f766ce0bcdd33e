/*
 * Narrows the pager's adapter to LoopPagerAdapter and, whenever an adapter is set, moves to that
 * adapter's recommended starting item.
 */
package com.calnovo.baseapplication.home.presentation.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class RecommendedPositionViewPager extends ViewPager {

  public RecommendedPositionViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Any other PagerAdapter makes this cast, and therefore setAdapter, throw ClassCastException; a
   * null adapter passes through as null.
   */
  @Override public LoopPagerAdapter getAdapter() {
    return (LoopPagerAdapter) super.getAdapter();
  }

  @Override public void setAdapter(PagerAdapter adapter) {
    super.setAdapter(adapter);
    setInitialRecommendedPosition();
  }

  public void setInitialRecommendedPosition() {
    if (getAdapter() != null) {
      setCurrentItem(getAdapter().getInitialRecommendedPosition());
    }
  }
}

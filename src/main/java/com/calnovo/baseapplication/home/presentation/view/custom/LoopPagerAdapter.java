package com.calnovo.baseapplication.home.presentation.view.custom;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * {@link PagerAdapter} allowing for infinite paging.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

  /**
   * Pseudo-infinite item count. Starting in the middle leaves about 50000 pages in each direction.
   */
  private static final int LARGE_COUNT = 100000;

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    // With one or zero items, looping is off and the real size is reported, so a single item
    // cannot be swiped.
    return size() > 1 ? LARGE_COUNT : size();
  }

  /**
   * @return a starting index that is a multiple of the original size.
   */
  public int getInitialRecommendedPosition() {
    // The middle, rounded down to a multiple of size so it maps to item 0. For size 3: 50000 -
    // 50000 % 3 = 49998, and 49998 % 3 = 0.
    return size() > 0 ? getCount() / 2 - getCount() / 2 % size() : 0;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Position 0 maps to item 0 anyway; mapPosition gives the same result.
    View result = position > 0 ? getItem(container, mapPosition(position)) : getItem(container, 0);
    container.addView(result);
    return result;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the view itself as the key object, so identity comparison is enough.
    return view == object;
  }

  /**
   * @return the position in the original data set of the item shown at the
   * current position.
   */
  public int mapPosition(int current) {
    // Guards against dividing by zero when the data set is empty.
    return size() == 0 ? 0 : current % size();
  }

  /**
   * @return the {@link View} that will be shown at the current index of the
   * original size, although it will be repeated multiplefold.
   */
  public abstract View getItem(ViewGroup container, int position);

  /**
   * @return the size of the original data set.
   */
  public abstract int size();
}

/*
 * Binds the storefront_banner_view_holder layout, a LinearLayout root with one required
 * AutoScrollViewPager. bind casts the root before looking up view_pager and throws
 * NullPointerException naming view_pager if it is absent. The root is exposed both through getRoot
 * and as bannerViewHolderContainer.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.home.presentation.view.custom.AutoScrollViewPager;

public final class StorefrontBannerViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, filled by the root cast and not by an id lookup.
   */
  @NonNull
  public final LinearLayout bannerViewHolderContainer;

  /**
   * view_pager must be an AutoScrollViewPager. Another widget type at that id fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final AutoScrollViewPager viewPager;

  private StorefrontBannerViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerViewHolderContainer,
      @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bannerViewHolderContainer = bannerViewHolderContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorefrontBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, so passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.storefront_banner_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontBannerViewHolderBinding bind(@NonNull View rootView) {
    // The root is cast first. A root that is not a LinearLayout throws ClassCastException before
    // view_pager is looked up.
    LinearLayout bannerViewHolderContainer = (LinearLayout) rootView;

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.view_pager;
      AutoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new StorefrontBannerViewHolderBinding((LinearLayout) rootView,
          bannerViewHolderContainer, viewPager);
    }
    // view_pager is the only id checked, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

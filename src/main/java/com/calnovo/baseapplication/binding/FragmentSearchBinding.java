/*
 * Binds the fragment_search layout: a search container, a tab layout, a LockableViewPager, and the
 * view found under viewstub_error_view, which is wrapped in its own ErrorViewBinding. inflate
 * builds the tree and calls bind, which resolves these in order and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;
import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.custom.LockableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * Holds the same object as rootView; bind assigns the cast root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout searchRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LockableViewPager viewPager;

  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchContainer, @NonNull RelativeLayout searchRoot,
      @NonNull TabLayout tabLayout, @NonNull LockableViewPager viewPager,
      @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.searchRoot = searchRoot;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching is left to the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_container;
      RelativeLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      // This cast sits between two lookups and cannot produce null, so a root that is not a
      // RelativeLayout fails here with ClassCastException after search_container was found.
      RelativeLayout searchRoot = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LockableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      // Only the found view is checked for null here. Any exception thrown inside
      // ErrorViewBinding.bind propagates out of this method, so no FragmentSearchBinding is
      // created.
      View viewstubErrorView = rootView.findViewById(id);
      if (viewstubErrorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

      return new FragmentSearchBinding((RelativeLayout) rootView, searchContainer,
          searchRoot, tabLayout, viewPager, binding_viewstubErrorView);
    }
    // The message names the ID held in id at the time of the break, for example R.id.tab_layout
    // when the tab layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

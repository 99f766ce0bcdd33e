/*
 * Binds fragment_search_container, a FrameLayout root holding an inner FrameLayout container and
 * an empty-state view bound through ErrorViewBinding. inflate creates the tree detached,
 * optionally adds it to the parent, and passes the root to bind. bind resolves both ids in order
 * and throws with the name of the first one missing.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class SearchContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id, separate from the root FrameLayout.
   */
  @NonNull
  public final FrameLayout searchFragmentContainer;

  @NonNull
  public final ErrorViewBinding viewstubEmptyView;

  private SearchContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout searchFragmentContainer,
      @NonNull ErrorViewBinding viewstubEmptyView) {
    this.rootView = rootView;
    this.searchFragmentContainer = searchFragmentContainer;
    this.viewstubEmptyView = viewstubEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.search_fragment_container;
      FrameLayout searchFragmentContainer = rootView.findViewById(id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.viewstub_empty_view;
      View viewstubEmptyView = rootView.findViewById(id);
      if (viewstubEmptyView == null) {
        break missingId;
      }
      // The empty-state view reuses ErrorViewBinding, the same wrapper the other bindings use for
      // error views. It is wrapped only once its lookup succeeds.
      ErrorViewBinding binding_viewstubEmptyView = ErrorViewBinding.bind(viewstubEmptyView);

      return new SearchContainerBinding((FrameLayout) rootView, searchFragmentContainer,
          binding_viewstubEmptyView);
    }
    // Reached only through a break. For example, if only viewstub_empty_view is absent, the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

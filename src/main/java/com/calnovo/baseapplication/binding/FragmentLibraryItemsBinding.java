/*
 * Binds fragment_library_items. Its CoordinatorLayout root is exposed both as rootView and as
 * coordinatorLayout, along with a RecyclerView, a SwipeRefreshLayout and two nested bindings built
 * from the views with ids viewstub_empty_library and viewstub_error_view. bind resolves these in
 * order, passes each nested view to EmptyLibraryBinding.bind or ErrorViewBinding.bind, and reports
 * the first absent id by name.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class FragmentLibraryItemsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding for the view found under R.id.viewstub_empty_library; that view's own children
   * are reached through it.
   */
  @NonNull
  public final EmptyLibraryBinding viewstubEmptyLibrary;

  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private FragmentLibraryItemsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull EmptyLibraryBinding viewstubEmptyLibrary,
      @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewstubEmptyLibrary = viewstubEmptyLibrary;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before id is first set; a root that is not a CoordinatorLayout throws
      // ClassCastException here. Every later break follows an assignment to id, which the failure
      // path relies on.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewstub_empty_library;
      View viewstubEmptyLibrary = rootView.findViewById(id);
      if (viewstubEmptyLibrary == null) {
        break missingId;
      }
      // The view is looked up as a plain View and then passed to EmptyLibraryBinding.bind.
      // Exceptions from that call propagate directly instead of producing the missing-id message.
      EmptyLibraryBinding binding_viewstubEmptyLibrary = EmptyLibraryBinding.bind(viewstubEmptyLibrary);

      id = R.id.viewstub_error_view;
      View viewstubErrorView = rootView.findViewById(id);
      if (viewstubErrorView == null) {
        break missingId;
      }
      // As above, failures inside ErrorViewBinding.bind surface from this call, not from the
      // message at the end of bind.
      ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

      return new FragmentLibraryItemsBinding((CoordinatorLayout) rootView, coordinatorLayout,
          recyclerView, swipeRefreshLayout, binding_viewstubEmptyLibrary, binding_viewstubErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

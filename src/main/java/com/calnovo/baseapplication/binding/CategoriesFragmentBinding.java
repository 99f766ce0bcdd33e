/*
 * Binds the categories screen layout: a RelativeLayout holding a container, a grid recycler, a
 * swipe-refresh wrapper and an included error view. bind checks the four ids in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that carries its resource name.
 * The included error view is wrapped in its own ErrorViewBinding, so callers reach its children
 * through viewstubErrorView rather than through a raw view.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.base.presentation.view.GridRecyclerView;

public final class CategoriesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id, not cast from the root. It is the same view as rootView only if the root itself
   * carries that id.
   */
  @NonNull
  public final RelativeLayout categoriesContainer;

  @NonNull
  public final GridRecyclerView categoriesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutCategories;

  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private CategoriesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoriesContainer,
      @NonNull GridRecyclerView categoriesRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutCategories,
      @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.categoriesContainer = categoriesContainer;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.swipeRefreshLayoutCategories = swipeRefreshLayoutCategories;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.categories_container;
      RelativeLayout categoriesContainer = rootView.findViewById(id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.categories_recycler_view;
      GridRecyclerView categoriesRecyclerView = rootView.findViewById(id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_categories;
      SwipeRefreshLayout swipeRefreshLayoutCategories = rootView.findViewById(id);
      if (swipeRefreshLayoutCategories == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      // Fetched as a plain View because the field does not store this view; it stores the nested
      // binding built from it on the next step.
      View viewstubErrorView = rootView.findViewById(id);
      if (viewstubErrorView == null) {
        break missingId;
      }
      // An exception thrown by ErrorViewBinding.bind propagates straight out of this method,
      // without passing through the missing-id message below.
      ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

      // The root is cast to RelativeLayout only here, after all lookups. A root of another type
      // therefore throws ClassCastException only once every id has been found.
      return new CategoriesFragmentBinding((RelativeLayout) rootView, categoriesContainer,
          categoriesRecyclerView, swipeRefreshLayoutCategories, binding_viewstubErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

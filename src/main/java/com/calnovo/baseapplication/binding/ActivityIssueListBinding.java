/*
 * Binds the activity_issue_list layout, a ConstraintLayout root, to typed fields for a fragment
 * container, a list, a select-all control, a pull-to-refresh wrapper, a toolbar and an error view.
 * inflate creates the tree detached, optionally attaches it, and passes the root to bind. bind
 * checks six ids in a fixed order and wraps the toolbar and error view in their own bindings. It
 * either returns a complete instance or throws with the resource name of the first id it could not
 * resolve.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AppBarBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.base.presentation.view.SelectAllView;

public final class ActivityIssueListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container view is stored; this class places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView filterMenuContainerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * findViewById casts the found view to SelectAllView on assignment, so a view of another class
   * under this id fails with ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final SelectAllView selectAllView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppBarBinding toolbarIssueListId;

  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private ActivityIssueListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView filterMenuContainerView, @NonNull RecyclerView recyclerView,
      @NonNull SelectAllView selectAllView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppBarBinding toolbarIssueListId, @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.filterMenuContainerView = filterMenuContainerView;
    this.recyclerView = recyclerView;
    this.selectAllView = selectAllView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarIssueListId = toolbarIssueListId;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and any attachment is a separate step.
    View root = inflater.inflate(R.layout.activity_issue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order below decides which id is reported. With both select_all_view and
    // swipe_refresh_layout absent, id stops at R.id.select_all_view.
    missingId: {
      id = R.id.filter_menu_container_view;
      FragmentContainerView filterMenuContainerView = rootView.findViewById(id);
      if (filterMenuContainerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all_view;
      SelectAllView selectAllView = rootView.findViewById(id);
      if (selectAllView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_issue_list_id;
      View toolbarIssueListId = rootView.findViewById(id);
      if (toolbarIssueListId == null) {
        break missingId;
      }
      // Bound only after the null check, so AppBarBinding.bind never receives null here.
      AppBarBinding binding_toolbarIssueListId = AppBarBinding.bind(toolbarIssueListId);

      id = R.id.viewstub_error_view;
      View viewstubErrorView = rootView.findViewById(id);
      if (viewstubErrorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

      // The root cast comes after every lookup, so a root that is not a ConstraintLayout fails
      // here rather than at the start.
      return new ActivityIssueListBinding((ConstraintLayout) rootView, filterMenuContainerView,
          recyclerView, selectAllView, swipeRefreshLayout, binding_toolbarIssueListId,
          binding_viewstubErrorView);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

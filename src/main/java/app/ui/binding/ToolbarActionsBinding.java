/*
 * Inflates or wraps the toolbar layout and exposes its ten child views as final fields. inflate
 * creates the layout and hands the root to bind, which looks up each child under that root in a
 * fixed order. If any child is absent, bind throws a NullPointerException naming the first missing
 * id; otherwise getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.main.ui.LayoutIds;
import app.main.ui.ViewIds;

public final class ToolbarActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier rightMenuBarrier;

  @NonNull
  public final ImageButton toolbarActionBack;

  @NonNull
  public final ImageButton toolbarActionEdit;

  @NonNull
  public final ImageButton toolbarActionFilter;

  @NonNull
  public final ImageButton toolbarActionFollowPublication;

  @NonNull
  public final ImageButton toolbarActionShare;

  @NonNull
  public final ImageButton toolbarActionSort;

  @NonNull
  public final SearchView topSearchview;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameter order differs from field order: topSearchview comes last here but is declared before
   * toolbarImage. Six parameters are ImageButton, so swapped arguments would still compile, and
   * the call in bind must keep this positional order.
   */
  private ToolbarActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier rightMenuBarrier, @NonNull ImageButton toolbarActionBack,
      @NonNull ImageButton toolbarActionEdit, @NonNull ImageButton toolbarActionFilter,
      @NonNull ImageButton toolbarActionFollowPublication, @NonNull ImageButton toolbarActionShare,
      @NonNull ImageButton toolbarActionSort, @NonNull ImageView toolbarImage,
      @NonNull TextView toolbarTitle, @NonNull SearchView topSearchview) {
    this.rootView = rootView;
    this.rightMenuBarrier = rightMenuBarrier;
    this.toolbarActionBack = toolbarActionBack;
    this.toolbarActionEdit = toolbarActionEdit;
    this.toolbarActionFilter = toolbarActionFilter;
    this.toolbarActionFollowPublication = toolbarActionFollowPublication;
    this.toolbarActionShare = toolbarActionShare;
    this.toolbarActionSort = toolbarActionSort;
    this.topSearchview = topSearchview;
    this.toolbarImage = toolbarImage;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while returning the inflated root itself; with true, inflate would return parent and bind
    // would receive parent instead of the layout's root.
    View root = inflater.inflate(LayoutIds.calnovo_toolbar, parent, false);
    // Attaching by hand after inflation means the view added to parent is the same view the
    // returned binding reports from getRoot.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActionsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found;
    // the checks run from the barrier to the search view, and the first missing one is the one
    // reported.
    missingId: {
      id = ViewIds.right_menu_options;
      Barrier rightMenuBarrier = rootView.findViewById(id);
      if (rightMenuBarrier == null) {
        break missingId;
      }

      id = ViewIds.toolbar_action_back;
      ImageButton toolbarActionBack = rootView.findViewById(id);
      if (toolbarActionBack == null) {
        break missingId;
      }

      id = ViewIds.toolbar_action_edit;
      ImageButton toolbarActionEdit = rootView.findViewById(id);
      if (toolbarActionEdit == null) {
        break missingId;
      }

      id = ViewIds.toolbar_action_filter;
      ImageButton toolbarActionFilter = rootView.findViewById(id);
      if (toolbarActionFilter == null) {
        break missingId;
      }

      id = ViewIds.toolbar_action_follow_publication;
      ImageButton toolbarActionFollowPublication = rootView.findViewById(id);
      if (toolbarActionFollowPublication == null) {
        break missingId;
      }

      id = ViewIds.toolbar_action_share;
      ImageButton toolbarActionShare = rootView.findViewById(id);
      if (toolbarActionShare == null) {
        break missingId;
      }

      id = ViewIds.toolbar_action_sort;
      ImageButton toolbarActionSort = rootView.findViewById(id);
      if (toolbarActionSort == null) {
        break missingId;
      }

      id = ViewIds.toolbar_image;
      ImageView toolbarImage = rootView.findViewById(id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = ViewIds.top_searchview;
      SearchView topSearchview = rootView.findViewById(id);
      if (topSearchview == null) {
        break missingId;
      }

      return new ToolbarActionsBinding((ConstraintLayout) rootView, rightMenuBarrier, toolbarActionBack,
          toolbarActionEdit, toolbarActionFilter, toolbarActionFollowPublication, toolbarActionShare, toolbarActionSort, toolbarImage,
          toolbarTitle, topSearchview);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

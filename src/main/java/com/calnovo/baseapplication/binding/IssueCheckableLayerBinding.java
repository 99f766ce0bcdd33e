/*
 * Binds the issue_checkable_layer layout, a RelativeLayout root with one required ImageView,
 * issue_checkbox. bind casts the root first and then checks for the checkbox.
 * IssueRecyclerItemBinding.bind also calls this bind on its included view, so these checks run
 * inside that binding as well.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class IssueCheckableLayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, taken from the root cast rather than found by id.
   */
  @NonNull
  public final RelativeLayout checkableLayer;

  @NonNull
  public final ImageView issueCheckbox;

  private IssueCheckableLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkableLayer, @NonNull ImageView issueCheckbox) {
    this.rootView = rootView;
    this.checkableLayer = checkableLayer;
    this.issueCheckbox = issueCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueCheckableLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueCheckableLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. addView attaches the view, and it throws
    // NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.issue_checkable_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueCheckableLayerBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before issue_checkbox is checked.
    RelativeLayout checkableLayer = (RelativeLayout) rootView;

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.issue_checkbox;
      ImageView issueCheckbox = rootView.findViewById(id);
      if (issueCheckbox == null) {
        break missingId;
      }

      return new IssueCheckableLayerBinding((RelativeLayout) rootView, checkableLayer,
          issueCheckbox);
    }
    // The only id that can reach here is issue_checkbox, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the zsdk_activity_how_to_navigate layout into final fields. The layout is a
 * ConstraintLayout root with a toolbar, a RecyclerView of navigation items and a LinearLayout
 * container. inflate creates the layout and delegates to bind. The container is not checked, so
 * its field can be null, while the list and toolbar must exist or bind throws.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ZsdkActivityHowToNavigateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Callers must null-check this field before use, because bind stores whatever the unchecked
   * lookup returns.
   */
  public final LinearLayout activityHowToNavigateContainerLl;

  public final RecyclerView activityHowToNavigateItemsRv;

  public final Toolbar toolbar;

  private ZsdkActivityHowToNavigateBinding(ConstraintLayout rootView,
      LinearLayout activityHowToNavigateContainerLl, RecyclerView activityHowToNavigateItemsRv,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.activityHowToNavigateContainerLl = activityHowToNavigateContainerLl;
    this.activityHowToNavigateItemsRv = activityHowToNavigateItemsRv;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZsdkActivityHowToNavigateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated root is added to
   * it.
   */
  public static ZsdkActivityHowToNavigateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zsdk_activity_how_to_navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZsdkActivityHowToNavigateBinding bind(View rootView) {
    int id;
    // id is assigned only for the two required lookups, so a failure always reports the list or
    // toolbar ID and never the container's.
    missingId: {
      // The container is optional and may be null
      LinearLayout activityHowToNavigateContainerLl =
          rootView.findViewById(R.id.activity_how_to_navigate_container_ll);

      id = R.id.activity_how_to_navigate_items_rv;
      RecyclerView activityHowToNavigateItemsRv = rootView.findViewById(id);
      if (activityHowToNavigateItemsRv == null) {
        break missingId;
      }

      // The toolbar is the last required lookup; if it alone is absent, its ID is what the
      // exception names.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ZsdkActivityHowToNavigateBinding((ConstraintLayout) rootView,
          activityHowToNavigateContainerLl, activityHowToNavigateItemsRv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

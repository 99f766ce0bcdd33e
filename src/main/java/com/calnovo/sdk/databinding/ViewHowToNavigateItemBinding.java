/*
 * Binds one row of the how-to-navigate list, a ConstraintLayout with an icon, a title, a
 * description and a divider, into final fields. The inflate overloads create the layout and
 * delegate to bind. bind may also be called directly on a row view that was inflated elsewhere.
 * Lookups run in a fixed order, and the first missing ID ends binding with a NullPointerException
 * that names it.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ViewHowToNavigateItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView viewHowToNavigateItemDescriptionTv;

  /**
   * Typed only as View, so whatever view class the layout places under this ID will bind, despite
   * the suffix.
   */
  public final View viewHowToNavigateItemDividerIv;

  public final ImageView viewHowToNavigateItemIconIv;

  public final TextView viewHowToNavigateItemTitleTv;

  private ViewHowToNavigateItemBinding(ConstraintLayout rootView,
      TextView viewHowToNavigateItemDescriptionTv, View viewHowToNavigateItemDividerIv,
      ImageView viewHowToNavigateItemIconIv, TextView viewHowToNavigateItemTitleTv) {
    this.rootView = rootView;
    this.viewHowToNavigateItemDescriptionTv = viewHowToNavigateItemDescriptionTv;
    this.viewHowToNavigateItemDividerIv = viewHowToNavigateItemDividerIv;
    this.viewHowToNavigateItemIconIv = viewHowToNavigateItemIconIv;
    this.viewHowToNavigateItemTitleTv = viewHowToNavigateItemTitleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewHowToNavigateItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; if attachToParent is true it must also be
   * non-null, because the root is added to it.
   */
  public static ViewHowToNavigateItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_how_to_navigate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHowToNavigateItemBinding bind(View rootView) {
    int id;
    // Each break carries id out of the block, so the message names the exact view not found. For
    // example, if only the divider is absent, its ID is the one reported.
    missingId: {
      id = R.id.view_how_to_navigate_item_description_tv;
      TextView viewHowToNavigateItemDescriptionTv = rootView.findViewById(id);
      if (viewHowToNavigateItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.view_how_to_navigate_item_divider_iv;
      View viewHowToNavigateItemDividerIv = rootView.findViewById(id);
      if (viewHowToNavigateItemDividerIv == null) {
        break missingId;
      }

      id = R.id.view_how_to_navigate_item_icon_iv;
      ImageView viewHowToNavigateItemIconIv = rootView.findViewById(id);
      if (viewHowToNavigateItemIconIv == null) {
        break missingId;
      }

      id = R.id.view_how_to_navigate_item_title_tv;
      TextView viewHowToNavigateItemTitleTv = rootView.findViewById(id);
      if (viewHowToNavigateItemTitleTv == null) {
        break missingId;
      }

      // All four fields are non-null here, and the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ViewHowToNavigateItemBinding((ConstraintLayout) rootView,
          viewHowToNavigateItemDescriptionTv, viewHowToNavigateItemDividerIv,
          viewHowToNavigateItemIconIv, viewHowToNavigateItemTitleTv);
    }
    // getResourceName converts the stored integer ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

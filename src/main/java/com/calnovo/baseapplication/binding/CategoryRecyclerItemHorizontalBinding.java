/*
 * Binds the category_recycler_item_horizontal layout: an ImageView and a TextView under a
 * LinearLayout root, with the root also exposed as mainLayout. inflate builds the item detached.
 * bind checks the two child ids in order and throws with the resource name of the first one that
 * is absent.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class CategoryRecyclerItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  /**
   * This is the same object as rootView, because bind assigns both from the root, so changes made
   * through either affect one view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvCategory;

  private CategoryRecyclerItemHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategory, @NonNull LinearLayout mainLayout,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.mainLayout = mainLayout;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryRecyclerItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryRecyclerItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true, the root is added below and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.category_recycler_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRecyclerItemHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a child, so it needs no id lookup or null check.
      // Only the cast can fail, with ClassCastException, if the root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      return new CategoryRecyclerItemHorizontalBinding((LinearLayout) rootView, ivCategory,
          mainLayout, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the clickable_navigation_item layout, a ConstraintLayout root holding a divider and a
 * nested item. Inflation hands the new root to bind, which finds the divider, then the layoutText
 * view, and turns that view into a MultipleLineNavigationItemBinding, so the nested views are
 * reached through layoutText rather than directly.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

/**
 * A view Binding for the clickable_navigation_item layout.
 */
public final class ClickableNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Nested binding built from the view with id layoutText, not that view itself.
   */
  @NonNull
  public final MultipleLineNavigationItemBinding layoutText;

  private ClickableNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull MultipleLineNavigationItemBinding layoutText) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutText = layoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickableNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickableNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clickable_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickableNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutText;
      View layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }
      // Runs only once layoutText was found; anything this call throws for the views inside it is
      // not caught here and passes straight to the caller.
      MultipleLineNavigationItemBinding binding = MultipleLineNavigationItemBinding
          .bind(layoutText);

      return new ClickableNavigationItemBinding((ConstraintLayout) rootView, divider, binding);
    }
    // Reached only by a break, with id still holding the lookup that failed: divider is checked
    // first, then layoutText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

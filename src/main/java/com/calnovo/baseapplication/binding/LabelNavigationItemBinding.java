/*
 * Binds the label navigation item layout, a ConstraintLayout root with a divider view and an
 * included single-line preference item. bind requires divider and layoutText in that order and
 * wraps layoutText in a SingleLinePreferenceItemBinding, so callers reach the included row's views
 * through layoutText.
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

public final class LabelNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SingleLinePreferenceItemBinding layoutText;

  private LabelNavigationItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull SingleLinePreferenceItemBinding layoutText) {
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
  public static LabelNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually, so a null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.label_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelNavigationItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutText;
      // Found as a plain View and then handed to SingleLinePreferenceItemBinding.bind; a failure
      // inside that nested bind propagates from here rather than producing the message below.
      View layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }
      SingleLinePreferenceItemBinding layoutTextBinding = SingleLinePreferenceItemBinding.bind(layoutText);

      return new LabelNavigationItemBinding((ConstraintLayout) rootView, divider, layoutTextBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

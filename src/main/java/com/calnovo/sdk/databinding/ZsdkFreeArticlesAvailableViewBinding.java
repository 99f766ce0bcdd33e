/*
 * Holds the free-articles banner layout: a constraint-layout root that doubles as
 * freeArticlesRoot, two plain views and a text view. inflate loads the layout and passes the root
 * to bind. bind finds the background, the left line and the text in that order, taking
 * freeArticlesRoot from the root between them. The holder is built only when all three lookups
 * succeed. Otherwise the first id not found is named in a NullPointerException.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ZsdkFreeArticlesAvailableViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id passes bind with no cast failure.
   */
  @NonNull
  public final View freeArticlesBackground;

  @NonNull
  public final View freeArticlesLeftLine;

  /**
   * The same object as the root, not a child.
   */
  @NonNull
  public final ConstraintLayout freeArticlesRoot;

  @NonNull
  public final TextView freeArticlesText;

  private ZsdkFreeArticlesAvailableViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View freeArticlesBackground, @NonNull View freeArticlesLeftLine,
      @NonNull ConstraintLayout freeArticlesRoot, @NonNull TextView freeArticlesText) {
    this.rootView = rootView;
    this.freeArticlesBackground = freeArticlesBackground;
    this.freeArticlesLeftLine = freeArticlesLeftLine;
    this.freeArticlesRoot = freeArticlesRoot;
    this.freeArticlesText = freeArticlesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFreeArticlesAvailableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFreeArticlesAvailableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zsdk_free_articles_available_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFreeArticlesAvailableViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.free_articles_background;
      View freeArticlesBackground = rootView.findViewById(id);
      if (freeArticlesBackground == null) {
        break missingId;
      }

      id = R.id.free_articles_left_line;
      View freeArticlesLeftLine = rootView.findViewById(id);
      if (freeArticlesLeftLine == null) {
        break missingId;
      }

      // No lookup and no id change, so this step cannot fail by absence. A non-ConstraintLayout
      // root throws ClassCastException.
      ConstraintLayout freeArticlesRoot = (ConstraintLayout) rootView;

      // Checked last. If only this view is missing, id holds free_articles_text when the error is
      // built.
      id = R.id.free_articles_text;
      TextView freeArticlesText = rootView.findViewById(id);
      if (freeArticlesText == null) {
        break missingId;
      }

      return new ZsdkFreeArticlesAvailableViewBinding((ConstraintLayout) rootView,
          freeArticlesBackground, freeArticlesLeftLine, freeArticlesRoot, freeArticlesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the error_view layout, a ConstraintLayout holding a title, a message, an image, a
 * call-to-action button and five Guideline views. bind looks up each child by id in a fixed order
 * and takes errorView from the root itself. It then passes all of them to the private constructor.
 * Because every guideline is a required lookup, layout-only helpers are as mandatory as the
 * visible widgets. Any missing one makes bind throw before a binding exists.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like any other child. Removing one from the layout makes bind throw
   * with its name, even though no code may read the field.
   */
  @NonNull
  public final Guideline buttonLeftGuide;

  @NonNull
  public final Guideline buttonRightGuide;

  /**
   * The call-to-action button is typed as Button. A different widget type at this id fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final Button emptyStateViewCtaB;

  @NonNull
  public final ImageView emptyStateViewImageIv;

  @NonNull
  public final TextView emptyStateViewMessageTv;

  @NonNull
  public final TextView emptyStateViewTitleTv;

  /**
   * This is the same object as rootView and is filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  private ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline buttonLeftGuide,
      @NonNull Guideline buttonRightGuide, @NonNull Button emptyStateViewCtaB,
      @NonNull ImageView emptyStateViewImageIv, @NonNull TextView emptyStateViewMessageTv,
      @NonNull TextView emptyStateViewTitleTv, @NonNull ConstraintLayout errorView,
      @NonNull Guideline guideBottom, @NonNull Guideline leftGuide,
      @NonNull Guideline rightGuide) {
    this.rootView = rootView;
    this.buttonLeftGuide = buttonLeftGuide;
    this.buttonRightGuide = buttonRightGuide;
    this.emptyStateViewCtaB = emptyStateViewCtaB;
    this.emptyStateViewImageIv = emptyStateViewImageIv;
    this.emptyStateViewMessageTv = emptyStateViewMessageTv;
    this.emptyStateViewTitleTv = emptyStateViewTitleTv;
    this.errorView = errorView;
    this.guideBottom = guideBottom;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params apply, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only shapes layout params, and addView attaches the
    // view only when asked. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first missing id. The six lookups before the root cast run first, then
    // the three guideline lookups after it.
    missingId: {
      id = R.id.button_left_guide;
      Guideline buttonLeftGuide = rootView.findViewById(id);
      if (buttonLeftGuide == null) {
        break missingId;
      }

      id = R.id.button_right_guide;
      Guideline buttonRightGuide = rootView.findViewById(id);
      if (buttonRightGuide == null) {
        break missingId;
      }

      id = R.id.empty_state_view_cta_b;
      Button emptyStateViewCtaB = rootView.findViewById(id);
      if (emptyStateViewCtaB == null) {
        break missingId;
      }

      id = R.id.empty_state_view_image_iv;
      ImageView emptyStateViewImageIv = rootView.findViewById(id);
      if (emptyStateViewImageIv == null) {
        break missingId;
      }

      id = R.id.empty_state_view_message_tv;
      TextView emptyStateViewMessageTv = rootView.findViewById(id);
      if (emptyStateViewMessageTv == null) {
        break missingId;
      }

      id = R.id.empty_state_view_title_tv;
      TextView emptyStateViewTitleTv = rootView.findViewById(id);
      if (emptyStateViewTitleTv == null) {
        break missingId;
      }

      // The root is cast mid-sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the six earlier lookups have succeeded.
      ConstraintLayout errorView = (ConstraintLayout) rootView;

      id = R.id.guide_bottom;
      Guideline guideBottom = rootView.findViewById(id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      return new ErrorViewBinding((ConstraintLayout) rootView, buttonLeftGuide, buttonRightGuide,
          emptyStateViewCtaB, emptyStateViewImageIv, emptyStateViewMessageTv,
          emptyStateViewTitleTv, errorView, guideBottom, leftGuide, rightGuide);
    }
    // Example: if guide_bottom is missing, id holds R.id.guide_bottom, and the
    // NullPointerException message ends with its package:id/guide_bottom resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

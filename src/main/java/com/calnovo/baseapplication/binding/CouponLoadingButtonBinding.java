/*
 * Binds the coupon_loading_button layout, exposing its added icon, button and progress bar.
 * inflate creates the view tree and hands it to bind, which resolves the three children in order
 * and stops at the first missing one with a NullPointerException that names its ID. Callers get
 * either a fully populated binding or an exception, never a partial one.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class CouponLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponAddedIcon;

  @NonNull
  public final Button couponLoadingButton;

  @NonNull
  public final ProgressBar loadingProgress;

  private CouponLoadingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView couponAddedIcon, @NonNull Button couponLoadingButton,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.couponAddedIcon = couponAddedIcon;
    this.couponLoadingButton = couponLoadingButton;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching, so bind runs the same way for both inflate overloads; only the
    // addView below attaches, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponLoadingButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported: if both coupon_added_icon and loading_progress
    // are absent, the message names coupon_added_icon because it is checked first.
    missingId: {
      id = R.id.coupon_added_icon;
      ImageView couponAddedIcon = rootView.findViewById(id);
      if (couponAddedIcon == null) {
        break missingId;
      }

      id = R.id.coupon_loading_button;
      Button couponLoadingButton = rootView.findViewById(id);
      if (couponLoadingButton == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the cast runs only after all
      // three lookups pass.
      return new CouponLoadingButtonBinding((ConstraintLayout) rootView, couponAddedIcon,
          couponLoadingButton, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

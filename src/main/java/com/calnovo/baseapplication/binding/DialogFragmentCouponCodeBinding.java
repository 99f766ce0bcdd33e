/*
 * Binds the coupon code dialog layout to typed references for its title, the input field and its
 * wrapper, the apply button and the loading button. inflate builds the view tree and passes the
 * root to bind. bind looks up the five children by id in a fixed order and throws on the first one
 * missing, so a returned instance has every field set. The root must be a ConstraintLayout because
 * bind casts it.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sew.news.R;
import com.calnovo.baseapplication.issue.presentation.view.custom.CouponLoadingButton;

public final class DialogFragmentCouponCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout addCouponInput;

  @NonNull
  public final TextView addCouponTitle;

  @NonNull
  public final Button applyCoupon;

  @NonNull
  public final TextInputEditText couponEditInput;

  @NonNull
  public final CouponLoadingButton loadingButton;

  private DialogFragmentCouponCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout addCouponInput, @NonNull TextView addCouponTitle,
      @NonNull Button applyCoupon, @NonNull TextInputEditText couponEditInput,
      @NonNull CouponLoadingButton loadingButton) {
    this.rootView = rootView;
    this.addCouponInput = addCouponInput;
    this.addCouponTitle = addCouponTitle;
    this.applyCoupon = applyCoupon;
    this.couponEditInput = couponEditInput;
    this.loadingButton = loadingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so parent only supplies layout parameters during
    // inflation; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_coupon_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCouponCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order matters only for the message: if add_coupon_input and apply_coupon are both
    // absent, the exception names add_coupon_input.
    missingId: {
      id = R.id.add_coupon_input;
      TextInputLayout addCouponInput = rootView.findViewById(id);
      if (addCouponInput == null) {
        break missingId;
      }

      id = R.id.add_coupon_title;
      TextView addCouponTitle = rootView.findViewById(id);
      if (addCouponTitle == null) {
        break missingId;
      }

      id = R.id.apply_coupon;
      Button applyCoupon = rootView.findViewById(id);
      if (applyCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_edit_input;
      TextInputEditText couponEditInput = rootView.findViewById(id);
      if (couponEditInput == null) {
        break missingId;
      }

      id = R.id.loading_button;
      // The generic lookup result is cast to the declared local type, so a view with this id that
      // is not a CouponLoadingButton throws ClassCastException here rather than the missing-view
      // exception.
      CouponLoadingButton loadingButton = rootView.findViewById(id);
      if (loadingButton == null) {
        break missingId;
      }

      return new DialogFragmentCouponCodeBinding((ConstraintLayout) rootView, addCouponInput,
          addCouponTitle, applyCoupon, couponEditInput, loadingButton);
    }
    // Reached only by a break, with id still holding the id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the payment_method_call_to_action layout, whose ConstraintLayout root holds a button, an
 * image and two text views. bind looks up those four children by id in field order and stops at
 * the first absent one, reporting it by resource name. On success it also exposes the root a
 * second time as paymentMethodCallToActionRoot.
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
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

/**
 * A view Binding class for the payment_method_call_to_action layout.
 */
public final class PaymentMethodCallToActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPaymentButton;

  @NonNull
  public final ImageView addPaymentIv;

  @NonNull
  public final TextView addPaymentMessageTv;

  @NonNull
  public final TextView addPaymentTitleTv;

  /**
   * Same view as rootView; set from a cast in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout paymentMethodCallToActionRoot;

  private PaymentMethodCallToActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPaymentButton, @NonNull ImageView addPaymentIv,
      @NonNull TextView addPaymentMessageTv, @NonNull TextView addPaymentTitleTv,
      @NonNull ConstraintLayout paymentMethodCallToActionRoot) {
    this.rootView = rootView;
    this.addPaymentButton = addPaymentButton;
    this.addPaymentIv = addPaymentIv;
    this.addPaymentMessageTv = addPaymentMessageTv;
    this.addPaymentTitleTv = addPaymentTitleTv;
    this.paymentMethodCallToActionRoot = paymentMethodCallToActionRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodCallToActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodCallToActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params, but attached only through the addView
    // call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_method_call_to_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodCallToActionBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it still holds the id of the first view
    // not found, such as R.id.add_payment_iv when the button exists but the image does not.
    int id;
    missingId: {
      id = R.id.add_payment_button;
      Button addPaymentButton = rootView.findViewById(id);
      if (addPaymentButton == null) {
        break missingId;
      }

      id = R.id.add_payment_iv;
      ImageView addPaymentIv = rootView.findViewById(id);
      if (addPaymentIv == null) {
        break missingId;
      }

      id = R.id.add_payment_message_tv;
      TextView addPaymentMessageTv = rootView.findViewById(id);
      if (addPaymentMessageTv == null) {
        break missingId;
      }

      id = R.id.add_payment_title_tv;
      TextView addPaymentTitleTv = rootView.findViewById(id);
      if (addPaymentTitleTv == null) {
        break missingId;
      }

      // Cast after the four lookups, so a root of the wrong type passes every id check and only
      // then throws ClassCastException.
      ConstraintLayout paymentMethodCallToActionRoot = (ConstraintLayout) rootView;

      return new PaymentMethodCallToActionBinding((ConstraintLayout) rootView, addPaymentButton,
          addPaymentIv, addPaymentMessageTv, addPaymentTitleTv, paymentMethodCallToActionRoot);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the payment_summary_view layout: delete and update buttons, a nested
 * PaymentInformationViewBinding built from the payment_information_view_id child, and the root
 * LinearLayout. inflate builds the tree and calls bind, which resolves each ID in order and throws
 * a NullPointerException naming the first one missing.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class PaymentSummaryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final PaymentInformationViewBinding paymentInformationViewId;

  @NonNull
  public final LinearLayout paymentSummaryRoot;

  private PaymentSummaryViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnUpdate,
      @NonNull PaymentInformationViewBinding paymentInformationViewId,
      @NonNull LinearLayout paymentSummaryRoot) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.paymentInformationViewId = paymentInformationViewId;
    this.paymentSummaryRoot = paymentSummaryRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSummaryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_delete is checked first, so it is the one named when both buttons are missing.
      id = R.id.btn_delete;
      AppCompatButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.payment_information_view_id;
      View paymentInformationViewId = rootView.findViewById(id);
      if (paymentInformationViewId == null) {
        break missingId;
      }
      // The nested layout is bound only after its container view was found; any exception from
      // PaymentInformationViewBinding.bind propagates, so no summary binding is returned.
      PaymentInformationViewBinding binding_paymentInformationViewId = PaymentInformationViewBinding.bind(paymentInformationViewId);

      // paymentSummaryRoot is the root itself, cast rather than looked up, so it cannot trigger
      // the missing-ID path; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout paymentSummaryRoot = (LinearLayout) rootView;

      return new PaymentSummaryViewBinding((LinearLayout) rootView, btnDelete, btnUpdate,
          binding_paymentInformationViewId, paymentSummaryRoot);
    }
    // id still holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the purchase payment summary layout, rooted at a ConstraintLayout, to typed fields: an
 * edit icon, a title text and a nested payment information binding. inflate builds the view tree
 * and hands the root to bind, which looks up each child by id, builds the instance, and fails with
 * an exception naming the first id it cannot find.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class PurchasePaymentSummaryBinding implements ViewBinding {
  /**
   * The same object as paymentSummaryRoot, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editPaymentInfo;

  @NonNull
  public final PaymentInformationViewBinding paymentInfoView;

  @NonNull
  public final ConstraintLayout paymentSummaryRoot;

  @NonNull
  public final TextView paymentTitle;

  private PurchasePaymentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editPaymentInfo, @NonNull PaymentInformationViewBinding paymentInfoView,
      @NonNull ConstraintLayout paymentSummaryRoot, @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.editPaymentInfo = editPaymentInfo;
    this.paymentInfoView = paymentInfoView;
    this.paymentSummaryRoot = paymentSummaryRoot;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the parent only lends layout parameters and bind gets the layout
    // root; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.purchase_payment_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePaymentSummaryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.edit_payment_info;
      ImageView editPaymentInfo = rootView.findViewById(id);
      if (editPaymentInfo == null) {
        break missingId;
      }

      id = R.id.payment_info_view;
      View paymentInfoView = rootView.findViewById(id);
      if (paymentInfoView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when
      // payment_title later turns out to be missing.
      PaymentInformationViewBinding binding_paymentInfoView = PaymentInformationViewBinding.bind(paymentInfoView);

      // The cast comes only after two lookups have succeeded, so a root of the wrong type surfaces
      // as ClassCastException only once edit_payment_info and payment_info_view are found.
      ConstraintLayout paymentSummaryRoot = (ConstraintLayout) rootView;

      id = R.id.payment_title;
      TextView paymentTitle = rootView.findViewById(id);
      if (paymentTitle == null) {
        break missingId;
      }

      return new PurchasePaymentSummaryBinding((ConstraintLayout) rootView, editPaymentInfo,
          binding_paymentInfoView, paymentSummaryRoot, paymentTitle);
    }
    // The id left by the failed lookup is named in package:type/entry form; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

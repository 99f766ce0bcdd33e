/*
 * Binds the purchase confirmation footer, which has no root of its own: inflate adds the layout's
 * views straight into the given parent and then binds that parent. bind finds the cancel and
 * purchase buttons, a consent text and a nested braintree footer subtree, which it wraps with
 * BraintreeFooterBinding. getRoot therefore returns the container that was passed in. Any required
 * view not found raises a NullPointerException naming its id.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class PurchaseConfirmationFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BraintreeFooterBinding braintreeFooter;

  @NonNull
  public final CalnovoConversionButton btnCancel;

  @NonNull
  public final CalnovoConversionButton btnPurchase;

  @NonNull
  public final TextView purchaseConsent;

  private PurchaseConfirmationFooterBinding(@NonNull View rootView,
      @NonNull BraintreeFooterBinding braintreeFooter,
      @NonNull CalnovoConversionButton btnCancel, @NonNull CalnovoConversionButton btnPurchase,
      @NonNull TextView purchaseConsent) {
    this.rootView = rootView;
    this.braintreeFooter = braintreeFooter;
    this.btnCancel = btnCancel;
    this.btnPurchase = btnPurchase;
    this.purchaseConsent = purchaseConsent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseConfirmationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks at runtime despite the @NonNull annotation. Without a parent the views would have
    // nowhere to go, so a null parent throws with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent.
    inflater.inflate(R.layout.purchase_confirmation_footer, parent);
    // Binds the parent itself, so lookups search everything inside it, including views that were
    // there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static PurchaseConfirmationFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.braintree_footer;
      View braintreeFooter = rootView.findViewById(id);
      if (braintreeFooter == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind. A view missing inside the braintree footer
      // throws from there, naming the inner id.
      BraintreeFooterBinding binding_braintreeFooter = BraintreeFooterBinding.bind(braintreeFooter);

      id = R.id.btn_cancel;
      CalnovoConversionButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      CalnovoConversionButton btnPurchase = rootView.findViewById(id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.purchase_consent;
      TextView purchaseConsent = rootView.findViewById(id);
      if (purchaseConsent == null) {
        break missingId;
      }

      // No cast is applied. Any View containing the four ids can serve as the root.
      return new PurchaseConfirmationFooterBinding(rootView, binding_braintreeFooter, btnCancel,
          btnPurchase, purchaseConsent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

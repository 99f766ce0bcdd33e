/*
 * Binds the cancel and save buttons of payment_info_footer, plus an optional LinearLayout. inflate
 * attaches the layout's views straight into the caller's parent and binds that parent as the root,
 * so rootView is whatever container was passed in.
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

public final class PaymentInfoFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Null when the searched views contain no R.id.payment_buttons, so callers must check it before
   * use.
   */
  @Nullable
  public final LinearLayout paymentButtons;

  private PaymentInfoFooterBinding(@NonNull View rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnSave, @Nullable LinearLayout paymentButtons) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.paymentButtons = paymentButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is needed because the layout is attached directly into parent, which then becomes
    // the root searched by bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.payment_info_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentInfoFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      LinearLayout paymentButtons = rootView.findViewById(R.id.payment_buttons);

      // The payment_buttons lookup never sets id and has no null check, so its absence never
      // reaches the exception path; only btn_cancel or btn_save can.
      return new PaymentInfoFooterBinding(rootView, btnCancel, btnSave, paymentButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

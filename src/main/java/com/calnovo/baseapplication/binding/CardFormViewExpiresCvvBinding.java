/*
 * Binds the CVV TextInputEditText, its TextInputLayout and two AppCompatSpinner views from
 * card_form_view_expires_cvv. There is no detached inflate: the layout's views are inflated
 * straight into a caller-supplied parent, and that parent becomes the binding's root. This is why
 * rootView is typed as a plain View.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sew.news.R;

public final class CardFormViewExpiresCvvBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText cardCvvField;

  @NonNull
  public final TextInputLayout cardCvvTip;

  @NonNull
  public final AppCompatSpinner spinnerExpiresOnMonth;

  @NonNull
  public final AppCompatSpinner spinnerExpiresOnYear;

  private CardFormViewExpiresCvvBinding(@NonNull View rootView,
      @NonNull TextInputEditText cardCvvField, @NonNull TextInputLayout cardCvvTip,
      @NonNull AppCompatSpinner spinnerExpiresOnMonth,
      @NonNull AppCompatSpinner spinnerExpiresOnYear) {
    this.rootView = rootView;
    this.cardCvvField = cardCvvField;
    this.cardCvvTip = cardCvvTip;
    this.spinnerExpiresOnMonth = spinnerExpiresOnMonth;
    this.spinnerExpiresOnYear = spinnerExpiresOnYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFormViewExpiresCvvBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is needed because the layout is attached into parent and parent is then searched
    // for the child ids.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent and returns
    // parent, so bind below searches the caller's container.
    inflater.inflate(R.layout.card_form_view_expires_cvv, parent);
    return bind(parent);
  }

  @NonNull
  public static CardFormViewExpiresCvvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_cvv_field;
      TextInputEditText cardCvvField = rootView.findViewById(id);
      if (cardCvvField == null) {
        break missingId;
      }

      id = R.id.card_cvv_tip;
      TextInputLayout cardCvvTip = rootView.findViewById(id);
      if (cardCvvTip == null) {
        break missingId;
      }

      id = R.id.spinner_expires_on_month;
      AppCompatSpinner spinnerExpiresOnMonth = rootView.findViewById(id);
      if (spinnerExpiresOnMonth == null) {
        break missingId;
      }

      id = R.id.spinner_expires_on_year;
      AppCompatSpinner spinnerExpiresOnYear = rootView.findViewById(id);
      if (spinnerExpiresOnYear == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any container type can serve as the root.
      return new CardFormViewExpiresCvvBinding(rootView, cardCvvField, cardCvvTip,
          spinnerExpiresOnMonth, spinnerExpiresOnYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

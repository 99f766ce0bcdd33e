/*
 * Gives typed access to the billing form views of the billing_info_form_view layout, whose root is
 * a CardView: address, city and zip/post code text fields, each with its TextInputLayout, plus
 * country and province spinners. inflate creates the layout and hands it to bind, which finds each
 * child by id in a fixed order and fails with a NullPointerException naming the first one missing.
 * AddPaymentMethodBinding also calls bind for its nested form.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sew.news.R;

public final class BillingInfoFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText addressField;

  @NonNull
  public final TextInputLayout addressTip;

  @NonNull
  public final TextInputEditText cityField;

  @NonNull
  public final TextInputLayout cityTip;

  @NonNull
  public final AppCompatSpinner spCountry;

  @NonNull
  public final AppCompatSpinner spProvince;

  @NonNull
  public final TextInputEditText zipPostCodeField;

  @NonNull
  public final TextInputLayout zipPostCodeTip;

  private BillingInfoFormBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText addressField, @NonNull TextInputLayout addressTip,
      @NonNull TextInputEditText cityField, @NonNull TextInputLayout cityTip,
      @NonNull AppCompatSpinner spCountry, @NonNull AppCompatSpinner spProvince,
      @NonNull TextInputEditText zipPostCodeField, @NonNull TextInputLayout zipPostCodeTip) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.addressTip = addressTip;
    this.cityField = cityField;
    this.cityTip = cityTip;
    this.spCountry = spCountry;
    this.spProvince = spProvince;
    this.zipPostCodeField = zipPostCodeField;
    this.zipPostCodeTip = zipPostCodeTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static BillingInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while always giving false lets the root get layout params from
   * parent without attaching it; attaching happens afterwards only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static BillingInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_info_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingInfoFormBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a lookup fails and the block is left by break, id
    // names that failed view.
    int id;
    missingId: {
      id = R.id.address_field;
      TextInputEditText addressField = rootView.findViewById(id);
      if (addressField == null) {
        break missingId;
      }
      id = R.id.address_tip;
      TextInputLayout addressTip = rootView.findViewById(id);
      if (addressTip == null) {
        break missingId;
      }
      id = R.id.city_field;
      TextInputEditText cityField = rootView.findViewById(id);
      if (cityField == null) {
        break missingId;
      }
      id = R.id.city_tip;
      TextInputLayout cityTip = rootView.findViewById(id);
      if (cityTip == null) {
        break missingId;
      }
      id = R.id.sp_country;
      AppCompatSpinner spCountry = rootView.findViewById(id);
      if (spCountry == null) {
        break missingId;
      }
      id = R.id.sp_province;
      AppCompatSpinner spProvince = rootView.findViewById(id);
      if (spProvince == null) {
        break missingId;
      }
      id = R.id.zip_post_code_field;
      TextInputEditText zipPostCodeField = rootView.findViewById(id);
      if (zipPostCodeField == null) {
        break missingId;
      }
      id = R.id.zip_post_code_tip;
      TextInputLayout zipPostCodeTip = rootView.findViewById(id);
      if (zipPostCodeTip == null) {
        break missingId;
      }

      // The root is cast to CardView only after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new BillingInfoFormBinding((CardView) rootView, addressField, addressTip, cityField,
          cityTip, spCountry, spProvince, zipPostCodeField, zipPostCodeTip);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the payment_information_view layout, a TableLayout root with six rows and nine text views,
 * all required. Either inflate overload produces the root and gives it to bind, which checks the
 * rows first and the text views after, in field order, and builds the binding only when all
 * fifteen lookups succeed. tlPaymentInfo is not looked up: it is the root itself, so it and
 * getRoot return the same TableLayout. The first absent id stops the checks and is reported by
 * name in a NullPointerException.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

/**
 * A view Binding for the payment_information_view layout.
 */
public final class PaymentInformationViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; private and reached through getRoot.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TableRow billingInfoTitle;

  @NonNull
  public final TableRow firstRow;

  @NonNull
  public final TableRow rowState;

  @NonNull
  public final TableRow secondRow;

  @NonNull
  public final TableRow separatorRow;

  @NonNull
  public final TableRow titleRow;

  /**
   * Holds the root itself, not a child found by id.
   */
  @NonNull
  public final TableLayout tlPaymentInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFirstRowItem;

  @NonNull
  public final TextView tvFirstRowLabel;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvSecondRowItem;

  @NonNull
  public final TextView tvSecondRowLabel;

  @NonNull
  public final TextView tvState;

  /**
   * Private; bind is the only caller, and it passes only views it has already found, so no field
   * is null once built.
   */
  private PaymentInformationViewBinding(@NonNull TableLayout rootView,
      @NonNull TableRow billingInfoTitle, @NonNull TableRow firstRow, @NonNull TableRow rowState,
      @NonNull TableRow secondRow, @NonNull TableRow separatorRow, @NonNull TableRow titleRow,
      @NonNull TableLayout tlPaymentInfo, @NonNull TextView tvAddress, @NonNull TextView tvCity,
      @NonNull TextView tvCountry, @NonNull TextView tvFirstRowItem,
      @NonNull TextView tvFirstRowLabel, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvSecondRowItem, @NonNull TextView tvSecondRowLabel,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.billingInfoTitle = billingInfoTitle;
    this.firstRow = firstRow;
    this.rowState = rowState;
    this.secondRow = secondRow;
    this.separatorRow = separatorRow;
    this.titleRow = titleRow;
    this.tlPaymentInfo = tlPaymentInfo;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvFirstRowItem = tvFirstRowItem;
    this.tvFirstRowLabel = tvFirstRowLabel;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSecondRowItem = tvSecondRowItem;
    this.tvSecondRowLabel = tvSecondRowLabel;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and passing
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.payment_information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInformationViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the block's exit leaves the failing id behind; with tv_city
    // absent, id ends as R.id.tv_city and the remaining text views stay unchecked.
    int id;
    missingId: {
      id = R.id.billing_info_title;
      TableRow billingInfoTitle = rootView.findViewById(id);
      if (billingInfoTitle == null) {
        break missingId;
      }

      id = R.id.first_row;
      TableRow firstRow = rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.row_state;
      TableRow rowState = rootView.findViewById(id);
      if (rowState == null) {
        break missingId;
      }

      id = R.id.second_row;
      TableRow secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.separator_row;
      TableRow separatorRow = rootView.findViewById(id);
      if (separatorRow == null) {
        break missingId;
      }

      id = R.id.title_row;
      TableRow titleRow = rootView.findViewById(id);
      if (titleRow == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break the block; the cast throws ClassCastException if
      // the root is not a TableLayout, after the six row lookups have already run.
      TableLayout tlPaymentInfo = (TableLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_first_row_item;
      TextView tvFirstRowItem = rootView.findViewById(id);
      if (tvFirstRowItem == null) {
        break missingId;
      }

      id = R.id.tv_first_row_label;
      TextView tvFirstRowLabel = rootView.findViewById(id);
      if (tvFirstRowLabel == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_second_row_item;
      TextView tvSecondRowItem = rootView.findViewById(id);
      if (tvSecondRowItem == null) {
        break missingId;
      }

      id = R.id.tv_second_row_label;
      TextView tvSecondRowLabel = rootView.findViewById(id);
      if (tvSecondRowLabel == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The root and tlPaymentInfo are passed as the same object, one for getRoot and one for the
      // public field.
      return new PaymentInformationViewBinding((TableLayout) rootView, billingInfoTitle, firstRow,
          rowState, secondRow, separatorRow, titleRow, tlPaymentInfo, tvAddress, tvCity, tvCountry,
          tvFirstRowItem, tvFirstRowLabel, tvPaymentMethod, tvSecondRowItem, tvSecondRowLabel,
          tvState);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to every view of the activity_add_payment_method layout, whose root is a
 * CoordinatorLayout. inflate creates the layout, optionally attaches it and hands it to bind. bind
 * looks up each required child by id in a fixed order, wraps the app bar, billing form, card form
 * and PayPal form includes in their own bindings, and passes all of them to the private
 * constructor. If any lookup fails it throws a NullPointerException naming the first missing id,
 * so a built instance has every field set.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AppBarBinding;

import com.sew.news.R;

public final class AddPaymentMethodBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Points to the same view as rootView, since bind passes the root for both.
   */
  @NonNull
  public final CoordinatorLayout activityPaymentInfoRoot;

  /**
   * A nested binding over the included app bar view rather than the view itself; the same holds
   * for the billing, card and PayPal form fields.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout billingInfoFormContainer;

  @NonNull
  public final BillingInfoFormBinding billingInfoFormViewId;

  @NonNull
  public final RelativeLayout billingInfoRl;

  @NonNull
  public final LinearLayout cardFormContainer;

  @NonNull
  public final CardFormViewBinding cardFormViewId;

  @NonNull
  public final LinearLayout cardHeaderContainer;

  @NonNull
  public final RelativeLayout creditCardRl;

  @NonNull
  public final CardView mainContent;

  @NonNull
  public final LinearLayout paymentInfoFooter;

  @NonNull
  public final LinearLayout paypalFormContainer;

  @NonNull
  public final PaypalFormBinding paypalFormViewId;

  @NonNull
  public final RelativeLayout paypalHeaderContainer;

  @NonNull
  public final RelativeLayout paypalRl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioCards;

  @NonNull
  public final RadioButton radioPaypal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBillingTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private AddPaymentMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentInfoRoot, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout billingInfoFormContainer,
      @NonNull BillingInfoFormBinding billingInfoFormViewId,
      @NonNull RelativeLayout billingInfoRl, @NonNull LinearLayout cardFormContainer,
      @NonNull CardFormViewBinding cardFormViewId, @NonNull LinearLayout cardHeaderContainer,
      @NonNull RelativeLayout creditCardRl, @NonNull CardView mainContent,
      @NonNull LinearLayout paymentInfoFooter, @NonNull LinearLayout paypalFormContainer,
      @NonNull PaypalFormBinding paypalFormViewId,
      @NonNull RelativeLayout paypalHeaderContainer, @NonNull RelativeLayout paypalRl,
      @NonNull ProgressBar progressBar, @NonNull RadioButton radioCards,
      @NonNull RadioButton radioPaypal, @NonNull ScrollView scrollView,
      @NonNull TextView tvBillingTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityPaymentInfoRoot = activityPaymentInfoRoot;
    this.appBar = appBar;
    this.billingInfoFormContainer = billingInfoFormContainer;
    this.billingInfoFormViewId = billingInfoFormViewId;
    this.billingInfoRl = billingInfoRl;
    this.cardFormContainer = cardFormContainer;
    this.cardFormViewId = cardFormViewId;
    this.cardHeaderContainer = cardHeaderContainer;
    this.creditCardRl = creditCardRl;
    this.mainContent = mainContent;
    this.paymentInfoFooter = paymentInfoFooter;
    this.paypalFormContainer = paypalFormContainer;
    this.paypalFormViewId = paypalFormViewId;
    this.paypalHeaderContainer = paypalHeaderContainer;
    this.paypalRl = paypalRl;
    this.progressBar = progressBar;
    this.radioCards = radioCards;
    this.radioPaypal = radioPaypal;
    this.scrollView = scrollView;
    this.tvBillingTitle = tvBillingTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater only uses parent for layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_add_payment_method, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup continues in this labeled block; any failed lookup breaks out of it
    // to the error path below, skipping the return.
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException rather than the missing-id error.
      CoordinatorLayout activityPaymentInfoRoot = (CoordinatorLayout) rootView;
      // Setting id before each findViewById keeps it holding the id of the view being searched,
      // which the error path reads after a break.
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding appBarBinding = AppBarBinding.bind(appBar);
      id = R.id.billing_info_form_container;
      LinearLayout billingInfoFormContainer = rootView.findViewById(id);
      if (billingInfoFormContainer == null) {
        break missingId;
      }
      id = R.id.billing_info_form_view_id;
      View billingInfoFormViewId = rootView.findViewById(id);
      if (billingInfoFormViewId == null) {
        break missingId;
      }
      // BillingInfoFormBinding.bind checks the form's own children and throws with the id of any
      // that is missing, before the lookups that follow here run.
      BillingInfoFormBinding billingInfoFormBinding = BillingInfoFormBinding.bind(billingInfoFormViewId);
      id = R.id.billing_info_rl;
      RelativeLayout billingInfoRl = rootView.findViewById(id);
      if (billingInfoRl == null) {
        break missingId;
      }
      id = R.id.card_form_container;
      LinearLayout cardFormContainer = rootView.findViewById(id);
      if (cardFormContainer == null) {
        break missingId;
      }
      id = R.id.card_form_view_id;
      View cardFormViewId = rootView.findViewById(id);
      if (cardFormViewId == null) {
        break missingId;
      }
      // Like the billing form, the card form and PayPal form includes are found as plain Views and
      // wrapped by their own bind methods.
      CardFormViewBinding cardFormViewBinding = CardFormViewBinding.bind(cardFormViewId);
      id = R.id.card_header_container;
      LinearLayout cardHeaderContainer = rootView.findViewById(id);
      if (cardHeaderContainer == null) {
        break missingId;
      }
      id = R.id.credit_card_rl;
      RelativeLayout creditCardRl = rootView.findViewById(id);
      if (creditCardRl == null) {
        break missingId;
      }
      id = R.id.main_content;
      CardView mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }
      id = R.id.payment_info_footer;
      LinearLayout paymentInfoFooter = rootView.findViewById(id);
      if (paymentInfoFooter == null) {
        break missingId;
      }
      id = R.id.paypal_form_container;
      LinearLayout paypalFormContainer = rootView.findViewById(id);
      if (paypalFormContainer == null) {
        break missingId;
      }
      id = R.id.paypal_form_view_id;
      View paypalFormViewId = rootView.findViewById(id);
      if (paypalFormViewId == null) {
        break missingId;
      }
      PaypalFormBinding paypalFormBinding = PaypalFormBinding.bind(paypalFormViewId);
      id = R.id.paypal_header_container;
      RelativeLayout paypalHeaderContainer = rootView.findViewById(id);
      if (paypalHeaderContainer == null) {
        break missingId;
      }
      id = R.id.paypal_rl;
      RelativeLayout paypalRl = rootView.findViewById(id);
      if (paypalRl == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.radio_cards;
      RadioButton radioCards = rootView.findViewById(id);
      if (radioCards == null) {
        break missingId;
      }
      id = R.id.radio_paypal;
      RadioButton radioPaypal = rootView.findViewById(id);
      if (radioPaypal == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.tv_billing_title;
      TextView tvBillingTitle = rootView.findViewById(id);
      if (tvBillingTitle == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as activityPaymentInfoRoot.
      return new AddPaymentMethodBinding((CoordinatorLayout) rootView, activityPaymentInfoRoot,
          appBarBinding, billingInfoFormContainer, billingInfoFormBinding, billingInfoRl,
          cardFormContainer, cardFormViewBinding, cardHeaderContainer, creditCardRl, mainContent,
          paymentInfoFooter, paypalFormContainer, paypalFormBinding, paypalHeaderContainer,
          paypalRl, progressBar, radioCards, radioPaypal, scrollView, tvBillingTitle, tvTitle);
    }
    // Reached only through break; id is the first id whose view was not found, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The order of the lookups decides which id is reported when several are missing: only the
    // first is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

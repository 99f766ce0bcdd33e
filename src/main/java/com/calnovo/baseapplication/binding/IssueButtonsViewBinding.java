/*
 * Binds the issue buttons layout, whose purchase and subscription controls sit beside a nested
 * ShimmerLayout-rooted ghost-mode view bound through IssueButtonsViewGhostModeBinding. inflate
 * builds the tree and passes it to bind, which treats most views as required but looks up four
 * without any check: the buttons guideline, the free-trial price container, the subscription
 * barrier and its stub. Those four fields may be null and callers must test them before use, while
 * every other field is non-null once bind returns. The root is a ConstraintLayout and also serves
 * as buttonsContainer.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class IssueButtonsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not a child, so it shares layout params and visibility with
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  /**
   * Binding of the nested ghost-mode view; its own required check runs inside this class's bind.
   */
  @NonNull
  public final IssueButtonsViewGhostModeBinding buttonsContainerGhostMode;

  /**
   * Nullable because bind never checks it, so it is null when the layout has no buttons_guideline.
   */
  @Nullable
  public final Guideline buttonsGuideline;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final Barrier disclaimerTextBarrier;

  @NonNull
  public final TextView freeTrialLabel;

  @NonNull
  public final ConstraintLayout issuePriceContainer;

  @NonNull
  public final TextView pricePerIssue;

  @NonNull
  public final CalnovoConversionButton readAycrButton;

  @NonNull
  public final CalnovoConversionButton singleIssueButton;

  @NonNull
  public final TextView singleIssuePrice;

  @NonNull
  public final TextView singleIssueVat;

  @NonNull
  public final CalnovoConversionButton subscribeButton;

  @NonNull
  public final TextView subscribeDescription;

  /**
   * Nullable for the same reason; test it before use.
   */
  @Nullable
  public final ConstraintLayout subscribeFreeTrialPriceContainer;

  @NonNull
  public final TextView subscribeOldPrice;

  @NonNull
  public final TextView subscribePrice;

  @NonNull
  public final View subscribePriceContainer;

  @NonNull
  public final TextView subscribePriceWithOffer;

  @NonNull
  public final TextView subscribeVat;

  /**
   * Both the barrier and its stub are optional lookups and may be null.
   */
  @Nullable
  public final Barrier subscriptionBarrier;

  @Nullable
  public final View subscriptionBarrierStub;

  private IssueButtonsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsContainer,
      @NonNull IssueButtonsViewGhostModeBinding buttonsContainerGhostMode,
      @Nullable Guideline buttonsGuideline, @NonNull TextView disclaimerText,
      @NonNull Barrier disclaimerTextBarrier, @NonNull TextView freeTrialLabel,
      @NonNull ConstraintLayout issuePriceContainer, @NonNull TextView pricePerIssue,
      @NonNull CalnovoConversionButton readAycrButton, @NonNull CalnovoConversionButton singleIssueButton,
      @NonNull TextView singleIssuePrice, @NonNull TextView singleIssueVat,
      @NonNull CalnovoConversionButton subscribeButton, @NonNull TextView subscribeDescription,
      @Nullable ConstraintLayout subscribeFreeTrialPriceContainer,
      @NonNull TextView subscribeOldPrice, @NonNull TextView subscribePrice,
      @NonNull View subscribePriceContainer, @NonNull TextView subscribePriceWithOffer,
      @NonNull TextView subscribeVat, @Nullable Barrier subscriptionBarrier,
      @Nullable View subscriptionBarrierStub) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.buttonsContainerGhostMode = buttonsContainerGhostMode;
    this.buttonsGuideline = buttonsGuideline;
    this.disclaimerText = disclaimerText;
    this.disclaimerTextBarrier = disclaimerTextBarrier;
    this.freeTrialLabel = freeTrialLabel;
    this.issuePriceContainer = issuePriceContainer;
    this.pricePerIssue = pricePerIssue;
    this.readAycrButton = readAycrButton;
    this.singleIssueButton = singleIssueButton;
    this.singleIssuePrice = singleIssuePrice;
    this.singleIssueVat = singleIssueVat;
    this.subscribeButton = subscribeButton;
    this.subscribeDescription = subscribeDescription;
    this.subscribeFreeTrialPriceContainer = subscribeFreeTrialPriceContainer;
    this.subscribeOldPrice = subscribeOldPrice;
    this.subscribePrice = subscribePrice;
    this.subscribePriceContainer = subscribePriceContainer;
    this.subscribePriceWithOffer = subscribePriceWithOffer;
    this.subscribeVat = subscribeVat;
    this.subscriptionBarrier = subscriptionBarrier;
    this.subscriptionBarrierStub = subscriptionBarrierStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is inflated detached and
   * added by addView afterwards.
   */
  @NonNull
  public static IssueButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_buttons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueButtonsViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // No lookup is needed: the root itself is the buttons container, and this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout buttonsContainer = (ConstraintLayout) rootView;

      // Checked before the nested bind so that a missing ghost-mode view is reported by this
      // method with its own id.
      id = R.id.buttons_container_ghost_mode;
      View buttonsContainerGhostMode = rootView.findViewById(id);
      if (buttonsContainerGhostMode == null) {
        break missingId;
      }
      // The nested bind requires a ShimmerLayout root and a buttons_container inside it; if that
      // child is missing it throws its own exception naming buttons_container, not one from this
      // method.
      IssueButtonsViewGhostModeBinding buttonsContainerGhostModeBinding = IssueButtonsViewGhostModeBinding.bind(buttonsContainerGhostMode);

      // Optional lookups like this one skip the id assignment and the null check, so they never
      // break out; a null result goes straight into the binding.
      Guideline buttonsGuideline = rootView.findViewById(R.id.buttons_guideline);

      id = R.id.disclaimer_text;
      TextView disclaimerText = rootView.findViewById(id);
      if (disclaimerText == null) {
        break missingId;
      }
      id = R.id.disclaimer_text_barrier;
      Barrier disclaimerTextBarrier = rootView.findViewById(id);
      if (disclaimerTextBarrier == null) {
        break missingId;
      }
      id = R.id.free_trial_label;
      TextView freeTrialLabel = rootView.findViewById(id);
      if (freeTrialLabel == null) {
        break missingId;
      }
      id = R.id.issue_price_container;
      ConstraintLayout issuePriceContainer = rootView.findViewById(id);
      if (issuePriceContainer == null) {
        break missingId;
      }
      id = R.id.price_per_issue;
      TextView pricePerIssue = rootView.findViewById(id);
      if (pricePerIssue == null) {
        break missingId;
      }
      // Required lookups run in field order, so when several are missing only the first is
      // reported.
      id = R.id.read_aycr_button;
      CalnovoConversionButton readAycrButton = rootView.findViewById(id);
      if (readAycrButton == null) {
        break missingId;
      }
      id = R.id.single_issue_button;
      CalnovoConversionButton singleIssueButton = rootView.findViewById(id);
      if (singleIssueButton == null) {
        break missingId;
      }
      id = R.id.single_issue_price;
      TextView singleIssuePrice = rootView.findViewById(id);
      if (singleIssuePrice == null) {
        break missingId;
      }
      id = R.id.single_issue_vat;
      TextView singleIssueVat = rootView.findViewById(id);
      if (singleIssueVat == null) {
        break missingId;
      }
      id = R.id.subscribe_button;
      CalnovoConversionButton subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }
      id = R.id.subscribe_description;
      TextView subscribeDescription = rootView.findViewById(id);
      if (subscribeDescription == null) {
        break missingId;
      }
      // Optional, like buttonsGuideline; no id is set, so its absence never aborts binding.
      ConstraintLayout subscribeFreeTrialPriceContainer = rootView.findViewById(R.id.subscribe_free_trial_price_container);

      id = R.id.subscribe_old_price;
      TextView subscribeOldPrice = rootView.findViewById(id);
      if (subscribeOldPrice == null) {
        break missingId;
      }
      id = R.id.subscribe_price;
      TextView subscribePrice = rootView.findViewById(id);
      if (subscribePrice == null) {
        break missingId;
      }
      id = R.id.subscribe_price_container;
      View subscribePriceContainer = rootView.findViewById(id);
      if (subscribePriceContainer == null) {
        break missingId;
      }
      // findViewById searches the whole tree, including the ghost-mode subtree, and returns the
      // first match in depth-first order; where both layouts use an id, such as
      // subscribe_price_with_offer, which view is found depends on child order.
      id = R.id.subscribe_price_with_offer;
      TextView subscribePriceWithOffer = rootView.findViewById(id);
      if (subscribePriceWithOffer == null) {
        break missingId;
      }
      id = R.id.subscribe_vat;
      TextView subscribeVat = rootView.findViewById(id);
      if (subscribeVat == null) {
        break missingId;
      }
      Barrier subscriptionBarrier = rootView.findViewById(R.id.subscription_barrier);
      View subscriptionBarrierStub = rootView.findViewById(R.id.subscription_barrier_stub);

      // Every required lookup has succeeded at this point; the four unchecked views are passed
      // through as found, null or not.
      return new IssueButtonsViewBinding((ConstraintLayout) rootView, buttonsContainer,
          buttonsContainerGhostModeBinding, buttonsGuideline, disclaimerText,
          disclaimerTextBarrier, freeTrialLabel, issuePriceContainer, pricePerIssue,
          readAycrButton, singleIssueButton, singleIssuePrice, singleIssueVat, subscribeButton,
          subscribeDescription, subscribeFreeTrialPriceContainer, subscribeOldPrice, subscribePrice,
          subscribePriceContainer, subscribePriceWithOffer, subscribeVat, subscriptionBarrier,
          subscriptionBarrierStub);
    }
    // Example: if single_issue_vat is absent, the views up to single_issue_price were found, id
    // holds R.id.single_issue_vat, and the message ends in id/single_issue_vat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

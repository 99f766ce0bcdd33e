/*
 * Binds the ghost-mode variant of the issue buttons layout, whose root is a ShimmerLayout. bind
 * requires only the buttons container; each other child is looked up without a check and may be
 * null, so callers must test those fields. The root is stored twice, as rootView and as
 * issueButtonsViewGhostModeId, and both refer to the same object. Besides its own inflate path, it
 * is bound from an enclosing view by IssueButtonsViewBinding, which passes the found subtree root
 * here.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class IssueButtonsViewGhostModeBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * The only required child; its absence aborts bind with a NullPointerException.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @Nullable
  public final View buyButtonGhostMode;

  @Nullable
  public final ConstraintLayout buyContainerGhostMode;

  @Nullable
  public final Button firstButton;

  @Nullable
  public final View firstText;

  @Nullable
  public final Guideline half;

  /**
   * Not a child lookup: this is the root ShimmerLayout itself, cast in bind.
   */
  @NonNull
  public final ShimmerLayout issueButtonsViewGhostModeId;

  @Nullable
  public final Button secondButton;

  @Nullable
  public final View secondText;

  @Nullable
  public final View singleIssuePriceGhostMode;

  @Nullable
  public final View subscribeButtonGhostMode;

  @Nullable
  public final ConstraintLayout subscribeContainerGhostMode;

  @Nullable
  public final View subscribeDescriptionGhostMode;

  @Nullable
  public final ConstraintLayout subscribeDiscPriceContainerGhostMode;

  @Nullable
  public final ConstraintLayout subscribePriceContainerGhostMode;

  /**
   * Shares its id with a TextView in the issue buttons layout but is typed only as View here.
   */
  @Nullable
  public final View subscribePriceWithOffer;

  private IssueButtonsViewGhostModeBinding(@NonNull ShimmerLayout rootView,
      @NonNull ConstraintLayout buttonsContainer, @Nullable View buyButtonGhostMode,
      @Nullable ConstraintLayout buyContainerGhostMode, @Nullable Button firstButton,
      @Nullable View firstText, @Nullable Guideline half,
      @NonNull ShimmerLayout issueButtonsViewGhostModeId, @Nullable Button secondButton,
      @Nullable View secondText, @Nullable View singleIssuePriceGhostMode,
      @Nullable View subscribeButtonGhostMode, @Nullable ConstraintLayout subscribeContainerGhostMode,
      @Nullable View subscribeDescriptionGhostMode,
      @Nullable ConstraintLayout subscribeDiscPriceContainerGhostMode,
      @Nullable ConstraintLayout subscribePriceContainerGhostMode,
      @Nullable View subscribePriceWithOffer) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.buyButtonGhostMode = buyButtonGhostMode;
    this.buyContainerGhostMode = buyContainerGhostMode;
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.half = half;
    this.issueButtonsViewGhostModeId = issueButtonsViewGhostModeId;
    this.secondButton = secondButton;
    this.secondText = secondText;
    this.singleIssuePriceGhostMode = singleIssuePriceGhostMode;
    this.subscribeButtonGhostMode = subscribeButtonGhostMode;
    this.subscribeContainerGhostMode = subscribeContainerGhostMode;
    this.subscribeDescriptionGhostMode = subscribeDescriptionGhostMode;
    this.subscribeDiscPriceContainerGhostMode = subscribeDiscPriceContainerGhostMode;
    this.subscribePriceContainerGhostMode = subscribePriceContainerGhostMode;
    this.subscribePriceWithOffer = subscribePriceWithOffer;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueButtonsViewGhostModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is inflated detached and then
   * added by addView.
   */
  @NonNull
  public static IssueButtonsViewGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_buttons_view_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueButtonsViewGhostModeBinding bind(@NonNull View rootView) {
    // Only the buttons container is required; the other views may be absent.
    int id;
    missingId: {
      // id is set only for this lookup, so this is the one name the exception below can report.
      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // Optional lookups pass the id constant directly and never touch id; a missing view yields
      // null in the field, not an error.
      View buyButtonGhostMode = rootView.findViewById(R.id.buy_button_ghost_mode);

      ConstraintLayout buyContainerGhostMode = rootView.findViewById(R.id.buy_container_ghost_mode);

      Button firstButton = rootView.findViewById(R.id.first_button);

      View firstText = rootView.findViewById(R.id.first_text);

      Guideline half = rootView.findViewById(R.id.half);

      // The cast throws ClassCastException if the root is not a ShimmerLayout, so
      // IssueButtonsViewBinding must hand over a ShimmerLayout-rooted view.
      ShimmerLayout issueButtonsViewGhostModeId = (ShimmerLayout) rootView;

      Button secondButton = rootView.findViewById(R.id.second_button);

      View secondText = rootView.findViewById(R.id.second_text);

      View singleIssuePriceGhostMode = rootView.findViewById(R.id.single_issue_price_ghost_mode);

      View subscribeButtonGhostMode = rootView.findViewById(R.id.subscribe_button_ghost_mode);

      ConstraintLayout subscribeContainerGhostMode = rootView.findViewById(R.id.subscribe_container_ghost_mode);

      View subscribeDescriptionGhostMode = rootView.findViewById(R.id.subscribe_description_ghost_mode);

      ConstraintLayout subscribeDiscPriceContainerGhostMode = rootView.findViewById(R.id.subscribe_disc_price_container_ghost_mode);

      ConstraintLayout subscribePriceContainerGhostMode = rootView.findViewById(R.id.subscribe_price_container_ghost_mode);

      // The search starts at this root, so it finds only views inside this subtree, even if the
      // enclosing layout reuses the id.
      View subscribePriceWithOffer = rootView.findViewById(R.id.subscribe_price_with_offer);

      // Apart from the root and buttonsContainer, every value passed here may be null.
      return new IssueButtonsViewGhostModeBinding((ShimmerLayout) rootView, buttonsContainer,
          buyButtonGhostMode, buyContainerGhostMode, firstButton, firstText, half,
          issueButtonsViewGhostModeId, secondButton, secondText, singleIssuePriceGhostMode,
          subscribeButtonGhostMode, subscribeContainerGhostMode, subscribeDescriptionGhostMode,
          subscribeDiscPriceContainerGhostMode, subscribePriceContainerGhostMode,
          subscribePriceWithOffer);
    }
    // Reached only when buttons_container is missing, so the message always ends in
    // id/buttons_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

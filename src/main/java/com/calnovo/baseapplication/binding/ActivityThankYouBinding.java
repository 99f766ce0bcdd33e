/*
 * Binds the activity_thank_you layout to sixteen public typed fields plus a private root. bind
 * casts the root first and then looks up fifteen children by id in declaration order. It wraps the
 * included toolbar in an AppBarBinding and hands everything to the private constructor. Both
 * inflate overloads end in bind, so a layout that lacks any listed id, or roots in something other
 * than a RelativeLayout, fails when the binding is built rather than when a field is first used.
 * getRoot returns the same RelativeLayout that activityThankYou holds.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AppBarBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class ActivityThankYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, exposed under the root's own name. It is not found by id.
   */
  @NonNull
  public final RelativeLayout activityThankYou;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final CardView cardPublicationData;

  @NonNull
  public final RelativeLayout issueContainer;

  @NonNull
  public final ImageView ivPublicationCover;

  @NonNull
  public final TextView orderDetailText;

  @NonNull
  public final CalnovoConversionButton readButton;

  @NonNull
  public final TextView thankYouMessage;

  /**
   * This holds the toolbar include's binding, not the view carrying toolbar_thank_you, so its
   * children are reached through this object.
   */
  @NonNull
  public final AppBarBinding toolbarThankYou;

  @NonNull
  public final RelativeLayout tvOrderContainsContainer;

  @NonNull
  public final TextView tvOrderContainsContent;

  @NonNull
  public final TextView tvOrderContainsTitle;

  @NonNull
  public final TextView tvPublicationName;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceTitle;

  /**
   * The field is typed as plain View, so any widget type with this id satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private ActivityThankYouBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityThankYou, @NonNull TextView backButton,
      @NonNull CardView cardPublicationData, @NonNull RelativeLayout issueContainer,
      @NonNull ImageView ivPublicationCover, @NonNull TextView orderDetailText,
      @NonNull CalnovoConversionButton readButton, @NonNull TextView thankYouMessage,
      @NonNull AppBarBinding toolbarThankYou, @NonNull RelativeLayout tvOrderContainsContainer,
      @NonNull TextView tvOrderContainsContent, @NonNull TextView tvOrderContainsTitle,
      @NonNull TextView tvPublicationName, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.activityThankYou = activityThankYou;
    this.backButton = backButton;
    this.cardPublicationData = cardPublicationData;
    this.issueContainer = issueContainer;
    this.ivPublicationCover = ivPublicationCover;
    this.orderDetailText = orderDetailText;
    this.readButton = readButton;
    this.thankYouMessage = thankYouMessage;
    this.toolbarThankYou = toolbarThankYou;
    this.tvOrderContainsContainer = tvOrderContainsContainer;
    this.tvOrderContainsContent = tvOrderContainsContent;
    this.tvOrderContainsTitle = tvOrderContainsTitle;
    this.tvPublicationName = tvPublicationName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through the explicit addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankYouBinding bind(@NonNull View rootView) {
    // The root is cast before the labeled block, so a root of the wrong type throws
    // ClassCastException before any child lookup and never reaches the missing-id message.
    RelativeLayout activityThankYou = (RelativeLayout) rootView;

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The fifteen lookups run in the order written. The first one that returns null breaks out
    // with id naming it, and the ids after it are never checked.
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_publication_data;
      CardView cardPublicationData = rootView.findViewById(id);
      if (cardPublicationData == null) {
        break missingId;
      }

      id = R.id.issue_container;
      RelativeLayout issueContainer = rootView.findViewById(id);
      if (issueContainer == null) {
        break missingId;
      }

      id = R.id.iv_publication_cover;
      ImageView ivPublicationCover = rootView.findViewById(id);
      if (ivPublicationCover == null) {
        break missingId;
      }

      id = R.id.order_detail_text;
      TextView orderDetailText = rootView.findViewById(id);
      if (orderDetailText == null) {
        break missingId;
      }

      id = R.id.read_button;
      // read_button must be a CalnovoConversionButton; another widget type there fails with
      // ClassCastException.
      CalnovoConversionButton readButton = rootView.findViewById(id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.thank_you_message;
      TextView thankYouMessage = rootView.findViewById(id);
      if (thankYouMessage == null) {
        break missingId;
      }

      id = R.id.toolbar_thank_you;
      View toolbarThankYou = rootView.findViewById(id);
      if (toolbarThankYou == null) {
        break missingId;
      }
      // The found view goes to AppBarBinding.bind, and only the resulting binding is kept. The raw
      // toolbar view is not stored in any field.
      AppBarBinding binding_toolbarThankYou = AppBarBinding.bind(toolbarThankYou);

      id = R.id.tv_order_contains_container;
      RelativeLayout tvOrderContainsContainer = rootView.findViewById(id);
      if (tvOrderContainsContainer == null) {
        break missingId;
      }

      id = R.id.tv_order_contains_content;
      TextView tvOrderContainsContent = rootView.findViewById(id);
      if (tvOrderContainsContent == null) {
        break missingId;
      }

      id = R.id.tv_order_contains_title;
      TextView tvOrderContainsTitle = rootView.findViewById(id);
      if (tvOrderContainsTitle == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = rootView.findViewById(id);
      if (tvPublicationName == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_title;
      TextView tvTotalPriceTitle = rootView.findViewById(id);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as activityThankYou, so both references
      // point at one layout.
      return new ActivityThankYouBinding((RelativeLayout) rootView, activityThankYou, backButton,
          cardPublicationData, issueContainer, ivPublicationCover, orderDetailText, readButton,
          thankYouMessage, binding_toolbarThankYou, tvOrderContainsContainer, tvOrderContainsContent,
          tvOrderContainsTitle, tvPublicationName, tvTotalPrice, tvTotalPriceTitle, viewDivider);
    }
    // Example: with tv_total_price missing and every earlier view present, id is
    // R.id.tv_total_price, and the message names it. A missing view_divider is reported only once
    // all fourteen other lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

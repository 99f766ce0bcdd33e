/*
 * Binds the layout of a dialog built around a subscription issue to typed fields: two conversion
 * buttons, issue and subscription texts, a cover image, a separator and two guidelines. inflate
 * creates the view tree and passes its root, a ConstraintLayout, to bind. bind finds every child
 * directly by id, with no nested bindings, and builds the instance only once all nine lookups
 * succeed. If any lookup fails, it throws an exception that names the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class ReadLatestSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are bound with the CalnovoConversionButton type, so the views under these ids
   * must be of that class or a subclass.
   */
  @NonNull
  public final CalnovoConversionButton btnBackHome;

  @NonNull
  public final CalnovoConversionButton btnReadIssue;

  @NonNull
  public final TextView issueName;

  /**
   * The guidelines are bound like any other child, so the layout must declare both or bind fails.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View separatorRow;

  @NonNull
  public final TextView subcriptionTitleText;

  @NonNull
  public final ImageView subscriptionCover;

  @NonNull
  public final TextView subscriptionInfoText;

  private ReadLatestSubscriptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalnovoConversionButton btnBackHome, @NonNull CalnovoConversionButton btnReadIssue,
      @NonNull TextView issueName, @NonNull Guideline leftGuide, @NonNull Guideline rightGuide,
      @NonNull View separatorRow, @NonNull TextView subcriptionTitleText,
      @NonNull ImageView subscriptionCover, @NonNull TextView subscriptionInfoText) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnReadIssue = btnReadIssue;
    this.issueName = issueName;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.separatorRow = separatorRow;
    this.subcriptionTitleText = subcriptionTitleText;
    this.subscriptionCover = subscriptionCover;
    this.subscriptionInfoText = subscriptionInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadLatestSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadLatestSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the parent only supplies layout parameters and bind receives the
    // layout root; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_fragment_read_latest_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadLatestSubscriptionDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which the error below reports.
    int id;
    // Each lookup sets id before searching, so when the block is left early the id still holds the
    // one that failed.
    missingId: {
      id = R.id.btn_back_home;
      // The generic findViewById result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException rather than the missing-id error.
      CalnovoConversionButton btnBackHome = rootView.findViewById(id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_read_issue;
      CalnovoConversionButton btnReadIssue = rootView.findViewById(id);
      if (btnReadIssue == null) {
        break missingId;
      }

      id = R.id.issue_name;
      TextView issueName = rootView.findViewById(id);
      if (issueName == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.separator_row;
      View separatorRow = rootView.findViewById(id);
      if (separatorRow == null) {
        break missingId;
      }

      id = R.id.subcription_title_text;
      TextView subcriptionTitleText = rootView.findViewById(id);
      if (subcriptionTitleText == null) {
        break missingId;
      }

      id = R.id.subscription_cover;
      ImageView subscriptionCover = rootView.findViewById(id);
      if (subscriptionCover == null) {
        break missingId;
      }

      id = R.id.subscription_info_text;
      TextView subscriptionInfoText = rootView.findViewById(id);
      if (subscriptionInfoText == null) {
        break missingId;
      }

      // The root is cast here without an earlier check, so a root that is not a ConstraintLayout
      // fails only after all nine lookups pass.
      return new ReadLatestSubscriptionDialogBinding((ConstraintLayout) rootView, btnBackHome,
          btnReadIssue, issueName, leftGuide, rightGuide, separatorRow, subcriptionTitleText,
          subscriptionCover, subscriptionInfoText);
    }
    // Turns the failed id into its package:type/entry name for the message, e.g. a missing
    // issue_name yields a name ending in id/issue_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

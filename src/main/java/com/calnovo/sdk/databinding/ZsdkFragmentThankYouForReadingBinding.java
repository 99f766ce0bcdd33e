/*
 * Holds the thank-you-for-reading layout: a constraint-layout root that doubles as rlBackground, a
 * button, a guideline, an issue image and three text views. inflate loads the layout and passes
 * the root to bind. bind looks up six children in order and takes rlBackground from the root
 * partway through. The holder is built only if all six are found. Otherwise the first id not found
 * is named in a NullPointerException.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ZsdkFragmentThankYouForReadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoToThankYouForReadingCallback;

  /**
   * A Guideline is a layout helper with no visible content, but bind still requires it to exist
   * under its id.
   */
  @NonNull
  public final Guideline halfGuide;

  @NonNull
  public final ImageView ivThankYouIssueImage;

  @NonNull
  public final ConstraintLayout rlBackground;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvIssueNameAndDate;

  @NonNull
  public final TextView tvThankYouForReading;

  private ZsdkFragmentThankYouForReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoToThankYouForReadingCallback, @NonNull Guideline halfGuide,
      @NonNull ImageView ivThankYouIssueImage, @NonNull ConstraintLayout rlBackground,
      @NonNull TextView tvClose, @NonNull TextView tvIssueNameAndDate,
      @NonNull TextView tvThankYouForReading) {
    this.rootView = rootView;
    this.btnGoToThankYouForReadingCallback = btnGoToThankYouForReadingCallback;
    this.halfGuide = halfGuide;
    this.ivThankYouIssueImage = ivThankYouIssueImage;
    this.rlBackground = rlBackground;
    this.tvClose = tvClose;
    this.tvIssueNameAndDate = tvIssueNameAndDate;
    this.tvThankYouForReading = tvThankYouForReading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentThankYouForReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentThankYouForReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.zsdk_fragment_thank_you_for_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentThankYouForReadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_go_to_thank_you_for_reading_callback;
      Button btnGoToThankYouForReadingCallback = rootView.findViewById(id);
      if (btnGoToThankYouForReadingCallback == null) {
        break missingId;
      }

      // A missing guideline ends bind before the image and text lookups run, so those views are
      // never checked in that case.
      id = R.id.half_guide;
      Guideline halfGuide = rootView.findViewById(id);
      if (halfGuide == null) {
        break missingId;
      }

      id = R.id.iv_thank_you_issue_image;
      ImageView ivThankYouIssueImage = rootView.findViewById(id);
      if (ivThankYouIssueImage == null) {
        break missingId;
      }

      // Taken from the root between lookups without changing id. A failure after this point
      // reports the later view's id, for example tv_close.
      ConstraintLayout rlBackground = (ConstraintLayout) rootView;

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_issue_name_and_date;
      TextView tvIssueNameAndDate = rootView.findViewById(id);
      if (tvIssueNameAndDate == null) {
        break missingId;
      }

      id = R.id.tv_thank_you_for_reading;
      TextView tvThankYouForReading = rootView.findViewById(id);
      if (tvThankYouForReading == null) {
        break missingId;
      }

      // Argument order must match the constructor, where rlBackground comes between the issue
      // image and tvClose.
      return new ZsdkFragmentThankYouForReadingBinding((ConstraintLayout) rootView,
          btnGoToThankYouForReadingCallback, halfGuide, ivThankYouIssueImage, rlBackground, tvClose,
          tvIssueNameAndDate, tvThankYouForReading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

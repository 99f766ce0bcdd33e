/*
 * Holds the story ad layout: a relative-layout root that doubles as rlBackground, an ad image view
 * and a progress bar. inflate loads the layout and passes the root to bind. bind finds the ad
 * image and then the progress bar, and builds the holder only when both exist. Otherwise it throws
 * a NullPointerException naming the first id that was not found.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ZsdkFragmentStoryAdViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the root itself, filled from a cast rather than a lookup.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  private ZsdkFragmentStoryAdViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAd,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBackground) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.progressBar = progressBar;
    this.rlBackground = rlBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentStoryAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentStoryAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.zsdk_fragment_story_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentStoryAdViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if both children are missing the error names this id, not the progress
      // bar.
      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Needs no lookup and cannot be missing, but the cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      return new ZsdkFragmentStoryAdViewBinding((RelativeLayout) rootView, ivAd, progressBar,
          rlBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

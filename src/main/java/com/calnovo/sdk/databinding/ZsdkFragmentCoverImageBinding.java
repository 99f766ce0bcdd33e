/*
 * Holds the cover image layout: a relative-layout root that doubles as rlBackground, an image view
 * and a progress bar. inflate loads the layout, then bind finds the two children by id, image
 * first and progress bar second. The holder is built only if both exist. Otherwise a
 * NullPointerException names the first id that was not found.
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

public final class ZsdkFragmentCoverImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as the root, so getRoot and this field return one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  private ZsdkFragmentCoverImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoverImage, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlBackground) {
    this.rootView = rootView;
    this.ivCoverImage = ivCoverImage;
    this.progressBar = progressBar;
    this.rlBackground = rlBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent below, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.zsdk_fragment_cover_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentCoverImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_cover_image;
      ImageView ivCoverImage = rootView.findViewById(id);
      if (ivCoverImage == null) {
        break missingId;
      }

      // findViewById searches only this root's subtree, so this lookup finds this layout's
      // progress bar even though the same id name is used in other layouts.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Assigned from the root with no lookup, so it cannot fail here. A root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      return new ZsdkFragmentCoverImageBinding((RelativeLayout) rootView, ivCoverImage, progressBar,
          rlBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

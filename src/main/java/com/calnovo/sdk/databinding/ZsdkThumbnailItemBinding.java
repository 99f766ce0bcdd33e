/*
 * Binds the thumbnail item layout to typed fields. inflate creates the views from the layout
 * resource and passes the root to bind. bind requires the left thumbnail and the folio number, and
 * it accepts a layout without a right thumbnail. The constructor is private and is only called
 * from bind.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ZsdkThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivThumbnailLeft;

  /**
   * Null whenever the inflated layout lacks iv_thumbnail_right, so callers must check it before
   * use.
   */
  @Nullable
  public final ImageView ivThumbnailRight;

  @NonNull
  public final TextView tvFolioNumber;

  private ZsdkThumbnailItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivThumbnailLeft, @Nullable ImageView ivThumbnailRight,
      @NonNull TextView tvFolioNumber) {
    this.rootView = rootView;
    this.ivThumbnailLeft = ivThumbnailLeft;
    this.ivThumbnailRight = ivThumbnailRight;
    this.tvFolioNumber = tvFolioNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card rather than the parent, even when
    // a parent is given.
    View root = inflater.inflate(R.layout.zsdk_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkThumbnailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_thumbnail_left;
      ImageView ivThumbnailLeft = rootView.findViewById(id);
      if (ivThumbnailLeft == null) {
        break missingId;
      }

      // The right thumbnail is optional in this layout.
      ImageView ivThumbnailRight = rootView.findViewById(R.id.iv_thumbnail_right);

      // id is reassigned only for required views. A missing right thumbnail never reaches the
      // error message.
      id = R.id.tv_folio_number;
      TextView tvFolioNumber = rootView.findViewById(id);
      if (tvFolioNumber == null) {
        break missingId;
      }

      // The cast requires a CardView root. ivThumbnailRight may be null here, which matches its
      // field.
      return new ZsdkThumbnailItemBinding((CardView) rootView, ivThumbnailLeft, ivThumbnailRight,
          tvFolioNumber);
    }
    // id is either R.id.iv_thumbnail_left or R.id.tv_folio_number, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

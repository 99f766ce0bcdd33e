/*
 * Binds the item_library_bookmark layout, which has a MaterialCardView root, to typed fields for
 * its texts, its story image, a guideline and a nested checkable layer binding. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves each child by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * nested layer is found as a plain view and handed to BookmarkCheckableLayerBinding.bind.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sew.news.R;

public final class ItemLibraryBookmarkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This holds the binding returned by BookmarkCheckableLayerBinding.bind for the view with id
   * bookmark_checkable_layer_id, not that view itself.
   */
  @NonNull
  public final BookmarkCheckableLayerBinding bookmarkCheckableLayerId;

  /**
   * This is the root card itself under a second name; it and rootView are the same object.
   */
  @NonNull
  public final MaterialCardView clickableArea;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final ImageView ivStoryImage;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewBookmarkItemDateAddedTv;

  private ItemLibraryBookmarkBinding(@NonNull MaterialCardView rootView,
      @NonNull BookmarkCheckableLayerBinding bookmarkCheckableLayerId,
      @NonNull MaterialCardView clickableArea, @NonNull Guideline imageGuideline,
      @NonNull ImageView ivStoryImage, @NonNull TextView tvIssueName,
      @NonNull TextView tvPublicationName, @NonNull TextView tvTitle,
      @NonNull TextView viewBookmarkItemDateAddedTv) {
    this.rootView = rootView;
    this.bookmarkCheckableLayerId = bookmarkCheckableLayerId;
    this.clickableArea = clickableArea;
    this.imageGuideline = imageGuideline;
    this.ivStoryImage = ivStoryImage;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
    this.tvTitle = tvTitle;
    this.viewBookmarkItemDateAddedTv = viewBookmarkItemDateAddedTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the view is never attached here. The optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_library_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryBookmarkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bookmark_checkable_layer_id;
      View bookmarkCheckableLayerId = rootView.findViewById(id);
      if (bookmarkCheckableLayerId == null) {
        break missingId;
      }
      // This runs only after the layer view is found, so a missing layer is reported by its own id
      // rather than failing inside the nested bind.
      BookmarkCheckableLayerBinding binding_bookmarkCheckableLayerId = BookmarkCheckableLayerBinding.bind(bookmarkCheckableLayerId);

      // The cast comes after the first lookup, so a missing layer id is still reported first.
      // Otherwise a root that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView clickableArea = (MaterialCardView) rootView;

      id = R.id.image_guideline;
      Guideline imageGuideline = rootView.findViewById(id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.iv_story_image;
      ImageView ivStoryImage = rootView.findViewById(id);
      if (ivStoryImage == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = rootView.findViewById(id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = rootView.findViewById(id);
      if (tvPublicationName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bookmark_item_date_added_tv;
      TextView viewBookmarkItemDateAddedTv = rootView.findViewById(id);
      if (viewBookmarkItemDateAddedTv == null) {
        break missingId;
      }

      return new ItemLibraryBookmarkBinding((MaterialCardView) rootView,
          binding_bookmarkCheckableLayerId, clickableArea, imageGuideline, ivStoryImage, tvIssueName,
          tvPublicationName, tvTitle, viewBookmarkItemDateAddedTv);
    }
    // getResourceName turns the numeric id into its full package:type/name resource name, for
    // example one ending in id/tv_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

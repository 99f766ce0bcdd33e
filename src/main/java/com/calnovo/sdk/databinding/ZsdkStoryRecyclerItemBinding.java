/*
 * Binds the story recycler item layout to typed view fields. inflate creates the views from the
 * layout resource and hands the root to bind. bind treats the root card as the base card and then
 * looks up five child views in a fixed order. The private constructor is reached only from bind,
 * so every field of a binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ZsdkStoryRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, so getRoot and this field return one card.
   */
  @NonNull
  public final CardView clBaseCard;

  @NonNull
  public final ImageView ivStoryImage;

  @NonNull
  public final ConstraintLayout storyContainer;

  @NonNull
  public final TextView tvArtPages;

  @NonNull
  public final TextView tvArtSubtitle;

  @NonNull
  public final TextView tvArtTitle;

  private ZsdkStoryRecyclerItemBinding(@NonNull CardView rootView,
      @NonNull CardView clBaseCard, @NonNull ImageView ivStoryImage,
      @NonNull ConstraintLayout storyContainer, @NonNull TextView tvArtPages,
      @NonNull TextView tvArtSubtitle, @NonNull TextView tvArtTitle) {
    this.rootView = rootView;
    this.clBaseCard = clBaseCard;
    this.ivStoryImage = ivStoryImage;
    this.storyContainer = storyContainer;
    this.tvArtPages = tvArtPages;
    this.tvArtSubtitle = tvArtSubtitle;
    this.tvArtTitle = tvArtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkStoryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkStoryRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that container
    // while still returning the item root itself, which bind needs.
    View root = inflater.inflate(R.layout.zsdk_story_recycler_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkStoryRecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The base card is the root itself and is cast before any lookup. A root that is not a
      // CardView therefore fails with ClassCastException before any id is checked.
      CardView clBaseCard = (CardView) rootView;

      id = R.id.iv_story_image;
      ImageView ivStoryImage = rootView.findViewById(id);
      if (ivStoryImage == null) {
        break missingId;
      }

      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth inside the card.
      id = R.id.story_container;
      ConstraintLayout storyContainer = rootView.findViewById(id);
      if (storyContainer == null) {
        break missingId;
      }

      id = R.id.tv_art_pages;
      TextView tvArtPages = rootView.findViewById(id);
      if (tvArtPages == null) {
        break missingId;
      }

      id = R.id.tv_art_subtitle;
      TextView tvArtSubtitle = rootView.findViewById(id);
      if (tvArtSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_art_title;
      TextView tvArtTitle = rootView.findViewById(id);
      if (tvArtTitle == null) {
        break missingId;
      }

      return new ZsdkStoryRecyclerItemBinding((CardView) rootView, clBaseCard, ivStoryImage,
          storyContainer, tvArtPages, tvArtSubtitle, tvArtTitle);
    }
    // id is the first id whose lookup returned null, in the order image, container, pages,
    // subtitle, title. getResourceName turns that int into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

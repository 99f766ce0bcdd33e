/*
 * Binds the story-at-page recycler item layout to typed view fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up the story image and three
 * text views under the root and wraps them with the root card. The constructor is private and only
 * bind calls it, so a binding exists only when every required view was found.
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

public final class ZsdkStoryAtThisPageRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStoryImage;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvPageNum;

  @NonNull
  public final TextView tvTitle;

  private ZsdkStoryAtThisPageRecyclerItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivStoryImage, @NonNull TextView tvIntro, @NonNull TextView tvPageNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStoryImage = ivStoryImage;
    this.tvIntro = tvIntro;
    this.tvPageNum = tvPageNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkStoryAtThisPageRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkStoryAtThisPageRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root rather than the parent.
    // The parent is still passed so the root's layout params match that container.
    View root = inflater.inflate(R.layout.zsdk_story_at_this_page_recycler_item, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added by hand only after
    // inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkStoryAtThisPageRecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_story_image;
      ImageView ivStoryImage = rootView.findViewById(id);
      if (ivStoryImage == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      TextView tvPageNum = rootView.findViewById(id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires the layout's root to be a CardView; any
      // other root type throws ClassCastException instead of the missing-view error.
      return new ZsdkStoryAtThisPageRecyclerItemBinding((CardView) rootView, ivStoryImage,
          tvIntro, tvPageNum, tvTitle);
    }
    // Reached only through a break, so id holds the first missing id in lookup order. For example,
    // if iv_story_image exists but tv_intro does not, the message names tv_intro and the last two
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the zsdk_stories_at_this_page_view layout under a CardView
 * root: a story image, two LinearLayout sections, and title, subtitle and count text views.
 * inflate builds the tree and passes the root to bind, which looks up the six children in a fixed
 * order and builds the holder only if all are found. Otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ZsdkStoriesAtThisPageViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStoryImage;

  @NonNull
  public final LinearLayout llMainStoryContent;

  @NonNull
  public final LinearLayout llOtherStories;

  @NonNull
  public final TextView tvOtherStoriesCount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ZsdkStoriesAtThisPageViewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivStoryImage, @NonNull LinearLayout llMainStoryContent,
      @NonNull LinearLayout llOtherStories, @NonNull TextView tvOtherStoriesCount,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStoryImage = ivStoryImage;
    this.llMainStoryContent = llMainStoryContent;
    this.llOtherStories = llOtherStories;
    this.tvOtherStoriesCount = tvOtherStoriesCount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkStoriesAtThisPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkStoriesAtThisPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches the root and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zsdk_stories_at_this_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkStoriesAtThisPageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the constructor call to the error code after this block, so the holder
    // never carries a null field.
    missingId: {
      id = R.id.iv_story_image;
      ImageView ivStoryImage = rootView.findViewById(id);
      if (ivStoryImage == null) {
        break missingId;
      }

      id = R.id.ll_main_story_content;
      LinearLayout llMainStoryContent = rootView.findViewById(id);
      if (llMainStoryContent == null) {
        break missingId;
      }

      id = R.id.ll_other_stories;
      LinearLayout llOtherStories = rootView.findViewById(id);
      if (llOtherStories == null) {
        break missingId;
      }

      id = R.id.tv_other_stories_count;
      TextView tvOtherStoriesCount = rootView.findViewById(id);
      if (tvOtherStoriesCount == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only this line casts the root, so a non-CardView root fails with ClassCastException after
      // all six lookups have passed.
      return new ZsdkStoriesAtThisPageViewBinding((CardView) rootView, ivStoryImage,
          llMainStoryContent, llOtherStories, tvOtherStoriesCount, tvSubtitle, tvTitle);
    }
    // id still holds the last id assigned, which is the failed lookup; for example, if only
    // tv_subtitle is absent, the first four lookups pass and the message names tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

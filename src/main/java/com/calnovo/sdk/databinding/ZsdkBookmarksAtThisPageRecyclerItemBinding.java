/*
 * Binds one row of the bookmarks-at-this-page list: a RelativeLayout root with two images, a
 * bookmark icon and a story image, and title and subtitle texts. Either inflate overload creates
 * the row without attaching it, then bind resolves the four children by id. The result is a
 * binding whose fields are all non-null, or a NullPointerException naming the first view the
 * layout lacks.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ZsdkBookmarksAtThisPageRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivStoryImage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a row binding is created only by bind, once each of the four lookups has
   * succeeded.
   */
  private ZsdkBookmarksAtThisPageRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivStoryImage, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivStoryImage = ivStoryImage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkBookmarksAtThisPageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkBookmarksAtThisPageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the row layout parameters that fit it while leaving attachment to
    // the check below; attaching needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.zsdk_bookmarks_at_this_page_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkBookmarksAtThisPageRecyclerItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.iv_bookmark;
      ImageView ivBookmark = rootView.findViewById(id);
      if (ivBookmark == null) {
        // Stops at the first absent view; views later in the order are not searched at all.
        break missingId;
      }

      id = R.id.iv_story_image;
      ImageView ivStoryImage = rootView.findViewById(id);
      if (ivStoryImage == null) {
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

      // The row root is cast, not looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message.
      return new ZsdkBookmarksAtThisPageRecyclerItemBinding((RelativeLayout) rootView, ivBookmark,
          ivStoryImage, tvSubtitle, tvTitle);
    }
    // id still names the view whose lookup failed, for example tv_title when the first three views
    // were found and only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the feature_article_item_ghost_mode_base layout. Its root is a MaterialCardView, and its
 * five required children are held only as plain View. bind checks each id in turn, then casts the
 * root while building the binding, and reports the first missing id by resource name. Because no
 * child is cast to a narrower type, any widget may sit at those ids without a ClassCastException.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.sew.news.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FeatureArticleItemGhostModeBaseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The field is typed as View, so only the generic View API is available without a further cast.
   */
  @NonNull
  public final View articleExcerptPlaceholder;

  @NonNull
  public final View articleHeaderPlaceholder;

  @NonNull
  public final View articleTimePlaceholder;

  @NonNull
  public final View articleTitlePlaceholder;

  /**
   * storyImage is a plain View, not an ImageView. Image-specific calls need a cast that bind does
   * not check.
   */
  @NonNull
  public final View storyImage;

  private FeatureArticleItemGhostModeBaseBinding(@NonNull MaterialCardView rootView,
      @NonNull View articleExcerptPlaceholder, @NonNull View articleHeaderPlaceholder,
      @NonNull View articleTimePlaceholder, @NonNull View articleTitlePlaceholder,
      @NonNull View storyImage) {
    this.rootView = rootView;
    this.articleExcerptPlaceholder = articleExcerptPlaceholder;
    this.articleHeaderPlaceholder = articleHeaderPlaceholder;
    this.articleTimePlaceholder = articleTimePlaceholder;
    this.articleTitlePlaceholder = articleTitlePlaceholder;
    this.storyImage = storyImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureArticleItemGhostModeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureArticleItemGhostModeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.feature_article_item_ghost_mode_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureArticleItemGhostModeBaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order is excerpt, header, time, title, then story image. The first null one stops
    // the block and is the only one reported.
    missingId: {
      id = R.id.article_excerpt_placeholder;
      View articleExcerptPlaceholder = rootView.findViewById(id);
      if (articleExcerptPlaceholder == null) {
        break missingId;
      }

      id = R.id.article_header_placeholder;
      View articleHeaderPlaceholder = rootView.findViewById(id);
      if (articleHeaderPlaceholder == null) {
        break missingId;
      }

      id = R.id.article_time_placeholder;
      View articleTimePlaceholder = rootView.findViewById(id);
      if (articleTimePlaceholder == null) {
        break missingId;
      }

      id = R.id.article_title_placeholder;
      View articleTitlePlaceholder = rootView.findViewById(id);
      if (articleTitlePlaceholder == null) {
        break missingId;
      }

      id = R.id.story_image;
      View storyImage = rootView.findViewById(id);
      if (storyImage == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups pass. A non-MaterialCardView root throws
      // ClassCastException here, not the missing-id exception.
      return new FeatureArticleItemGhostModeBaseBinding((MaterialCardView) rootView,
          articleExcerptPlaceholder, articleHeaderPlaceholder, articleTimePlaceholder,
          articleTitlePlaceholder, storyImage);
    }
    // Example: if article_time_placeholder is absent but the excerpt and header exist, the message
    // names article_time_placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

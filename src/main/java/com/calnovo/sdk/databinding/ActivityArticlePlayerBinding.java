/*
 * Holds typed references to the views of the article player layout, so callers reach them without
 * lookups of their own. Both inflate overloads hand the inflated root to bind. bind looks up each
 * required view by id and either returns a binding holding all of them or throws, naming the first
 * id it could not find. The layout root must be a ConstraintLayout, because bind casts it to one.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.core.presentation.view.CalnovoToolbar;
import com.calnovo.sdk.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds the article player screen: the cover, the titles, the player with its controls and the loading overlay.
 */
public final class ActivityArticlePlayerBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it as the root that ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final FrameLayout overlay;

  /**
   * PlayerView is looked up like any other view, so a layout without player_view fails in bind
   * even when all the other views exist.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CalnovoToolbar toolbar;

  @NonNull
  public final TextView tvIssueTitle;

  @NonNull
  public final TextView tvStoryTitle;

  private ActivityArticlePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorView,
      @NonNull ImageView ivCover,
      @NonNull ProgressBar loadingView,
      @NonNull FrameLayout overlay,
      @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar,
      @NonNull CalnovoToolbar toolbar,
      @NonNull TextView tvIssueTitle,
      @NonNull TextView tvStoryTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ivCover = ivCover;
    this.loadingView = loadingView;
    this.overlay = overlay;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvIssueTitle = tvIssueTitle;
    this.tvStoryTitle = tvStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached to a container nor given layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root gets layout params
    // from it, and attaching happens separately below when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_article_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePlayerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a check breaks out of the block it still names the
    // view that was missing.
    int id;
    // This labeled block gives a single error path. Any missing view breaks out of it, and only a
    // full set of views reaches the return inside.
    missingId: {
      id = R.id.error_view;
      // findViewById searches the whole tree under rootView, so these views need not be direct
      // children of the root.
      TextView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CalnovoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_issue_title;
      TextView tvIssueTitle = rootView.findViewById(id);
      if (tvIssueTitle == null) {
        break missingId;
      }

      id = R.id.tv_story_title;
      TextView tvStoryTitle = rootView.findViewById(id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of any other type throws
      // ClassCastException here.
      return new ActivityArticlePlayerBinding((ConstraintLayout) rootView, errorView, ivCover, loadingView, overlay, playerView, progressBar, toolbar, tvIssueTitle, tvStoryTitle);
    }
    // getResourceName turns the numeric id into its full resource name, which includes the
    // package, type and entry, so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds toc_ghost_mode: two views kept as plain View, a nested TocArticleBinding, and the
 * ConstraintLayout root, which is exposed a second time as tocGhostModeId. bind checks list_title,
 * list_view_all and toc_article in that order, builds the nested binding from the third, and
 * throws naming the first id that is missing.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class TocGhostModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers must cast it before using any subclass behaviour.
   */
  @NonNull
  public final View listTitle;

  @NonNull
  public final View listViewAll;

  @NonNull
  public final TocArticleBinding tocArticle;

  @NonNull
  public final ConstraintLayout tocGhostModeId;

  private TocGhostModeBinding(@NonNull ConstraintLayout rootView, @NonNull View listTitle,
      @NonNull View listViewAll, @NonNull TocArticleBinding tocArticle,
      @NonNull ConstraintLayout tocGhostModeId) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.listViewAll = listViewAll;
    this.tocArticle = tocArticle;
    this.tocGhostModeId = tocGhostModeId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocGhostModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toc_ghost_mode, parent, false);
    // The inflater did not attach, so the root is added here. parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocGhostModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_title;
      View listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.list_view_all;
      View listViewAll = rootView.findViewById(id);
      if (listViewAll == null) {
        break missingId;
      }

      id = R.id.toc_article;
      View tocArticle = rootView.findViewById(id);
      if (tocArticle == null) {
        break missingId;
      }
      // Exceptions thrown inside TocArticleBinding.bind propagate as they are, not through the
      // missing-id message.
      TocArticleBinding binding_tocArticle = TocArticleBinding.bind(tocArticle);

      // The root is reused without a lookup, so this is the same instance as rootView; only the
      // cast can fail.
      ConstraintLayout tocGhostModeId = (ConstraintLayout) rootView;

      return new TocGhostModeBinding((ConstraintLayout) rootView, listTitle, listViewAll,
          binding_tocArticle, tocGhostModeId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated row view as a ViewBinding that keeps only the root view and no child view
 * fields.
 */
package com.calnovo.baseapplication.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for toc_article, the placeholder row that toc_ghost_mode includes.
 */
public final class TocArticleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TocArticleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TocArticleBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null, so a null root fails here rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TocArticleBinding(rootView);
  }
}

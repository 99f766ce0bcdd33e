/*
 * Holds the story reader layout: a constraint-layout root that doubles as rlBackground, a
 * FreeArticlesAvailableView, a NestedScrollView, a progress bar and a ReaderWebView. Either
 * inflate overload loads the layout and passes the root to bind. bind looks up the four children
 * in the order articles view, scroll view, progress bar, web view. The holder is built only when
 * all four are found. The first one missing stops the rest and is named in a NullPointerException.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.common.view.FreeArticlesAvailableView;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView;

public final class ZsdkFragmentStoryViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A view type from this codebase; inflating it runs that class's own constructor.
   */
  @NonNull
  public final FreeArticlesAvailableView articlesAvailableView;

  @NonNull
  public final NestedScrollView contentNestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ReaderWebView readerWebview;

  /**
   * The same object as the root; the private rootView field and this field hold one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlBackground;

  private ZsdkFragmentStoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FreeArticlesAvailableView articlesAvailableView,
      @NonNull NestedScrollView contentNestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull ReaderWebView readerWebview, @NonNull ConstraintLayout rlBackground) {
    this.rootView = rootView;
    this.articlesAvailableView = articlesAvailableView;
    this.contentNestedScrollView = contentNestedScrollView;
    this.progressBar = progressBar;
    this.readerWebview = readerWebview;
    this.rlBackground = rlBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.zsdk_fragment_story_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentStoryViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first. For example, if only the web view is missing, the three earlier lookups
      // succeed and id holds the reader_webview id when the error is built.
      id = R.id.articlesAvailableView;
      FreeArticlesAvailableView articlesAvailableView = rootView.findViewById(id);
      if (articlesAvailableView == null) {
        break missingId;
      }

      id = R.id.contentNestedScrollView;
      NestedScrollView contentNestedScrollView = rootView.findViewById(id);
      if (contentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reader_webview;
      // The result is cast to ReaderWebView, so a plain WebView under this id throws
      // ClassCastException rather than returning null.
      ReaderWebView readerWebview = rootView.findViewById(id);
      if (readerWebview == null) {
        break missingId;
      }

      // Set from the root with no lookup, so it adds no missing-view case. A non-ConstraintLayout
      // root throws ClassCastException here.
      ConstraintLayout rlBackground = (ConstraintLayout) rootView;

      return new ZsdkFragmentStoryViewBinding((ConstraintLayout) rootView, articlesAvailableView,
          contentNestedScrollView, progressBar, readerWebview, rlBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

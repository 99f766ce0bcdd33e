/*
 * Gives typed access to the views of the zsdk_html_reader_bottom_bar layout: four
 * ReaderBottomBarButton children, a ProgressBar and the root ConstraintLayout. Either inflate
 * overload builds the tree from the layout and passes its root to bind, which looks up each child
 * in turn and constructs the holder only once every lookup has succeeded. readerBottomBar and
 * getRoot refer to the same root object. The first missing child, in the order bookmarks,
 * progress, contents, read mode, text tools, is the one named in the thrown NullPointerException.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBarButton;

public final class ZsdkHtmlReaderBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReaderBottomBarButton bookmarks;

  @NonNull
  public final ProgressBar bottomBarProgress;

  @NonNull
  public final ReaderBottomBarButton contents;

  @NonNull
  public final ReaderBottomBarButton readMode;

  @NonNull
  public final ConstraintLayout readerBottomBar;

  @NonNull
  public final ReaderBottomBarButton textTools;

  private ZsdkHtmlReaderBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReaderBottomBarButton bookmarks, @NonNull ProgressBar bottomBarProgress,
      @NonNull ReaderBottomBarButton contents, @NonNull ReaderBottomBarButton readMode,
      @NonNull ConstraintLayout readerBottomBar, @NonNull ReaderBottomBarButton textTools) {
    this.rootView = rootView;
    this.bookmarks = bookmarks;
    this.bottomBarProgress = bottomBarProgress;
    this.contents = contents;
    this.readMode = readMode;
    this.readerBottomBar = readerBottomBar;
    this.textTools = textTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkHtmlReaderBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkHtmlReaderBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from it; the manual
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zsdk_html_reader_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkHtmlReaderBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves this block and skips the constructor call, so no holder exists unless all
    // five lookups found a view.
    missingId: {
      id = R.id.bookmarks;
      ReaderBottomBarButton bookmarks = rootView.findViewById(id);
      if (bookmarks == null) {
        break missingId;
      }

      id = R.id.bottom_bar_progress;
      ProgressBar bottomBarProgress = rootView.findViewById(id);
      if (bottomBarProgress == null) {
        break missingId;
      }

      id = R.id.contents;
      ReaderBottomBarButton contents = rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.read_mode;
      ReaderBottomBarButton readMode = rootView.findViewById(id);
      if (readMode == null) {
        break missingId;
      }

      // The root doubles as readerBottomBar; this cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout readerBottomBar = (ConstraintLayout) rootView;

      id = R.id.text_tools;
      ReaderBottomBarButton textTools = rootView.findViewById(id);
      if (textTools == null) {
        break missingId;
      }

      return new ZsdkHtmlReaderBottomBarBinding((ConstraintLayout) rootView, bookmarks,
          bottomBarProgress, contents, readMode, readerBottomBar, textTools);
    }
    // For example, if bookmarks and the progress bar were found but contents was not, id still
    // holds R.id.contents and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

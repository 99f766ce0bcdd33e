/*
 * Binds the zsdk_activity_external_url_reader layout, a ConstraintLayout root holding a single
 * ReaderWebView, into a final field. inflate creates the layout and calls bind, which performs
 * just that one lookup.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView;

public final class ZsdkActivityExternalUrlReaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ReaderWebView readerWebview;

  private ZsdkActivityExternalUrlReaderBinding(ConstraintLayout rootView,
      ReaderWebView readerWebview) {
    this.rootView = rootView;
    this.readerWebview = readerWebview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZsdkActivityExternalUrlReaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the inflated root is added to it
   * afterwards.
   */
  public static ZsdkActivityExternalUrlReaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zsdk_activity_external_url_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZsdkActivityExternalUrlReaderBinding bind(View rootView) {
    // With only one view, no labeled block is needed: the lookup is checked inline and its ID is
    // resolved to a name for the exception.
    int id = R.id.reader_webview;
    ReaderWebView readerWebview = rootView.findViewById(id);
    if (readerWebview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new ZsdkActivityExternalUrlReaderBinding((ConstraintLayout) rootView, readerWebview);
  }
}

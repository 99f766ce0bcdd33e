/*
 * Gives typed access to the views of the zsdk_html_reader_bottom_bar_button layout, an icon and a
 * title inside a ConstraintLayout root. inflate builds the tree and hands the root to bind, which
 * looks up both children and wraps them; readerBottomBarButton and getRoot are the same root
 * object. If either child is absent, bind throws NullPointerException naming its id.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ZsdkHtmlReaderBottomBarButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout readerBottomBarButton;

  @NonNull
  public final TextView title;

  private ZsdkHtmlReaderBottomBarButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout readerBottomBarButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.readerBottomBarButton = readerBottomBarButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkHtmlReaderBottomBarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkHtmlReaderBottomBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zsdk_html_reader_bottom_bar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkHtmlReaderBottomBarButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root itself, so it cannot be missing, but a root of another type fails here
      // with ClassCastException.
      ConstraintLayout readerBottomBarButton = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ZsdkHtmlReaderBottomBarButtonBinding((ConstraintLayout) rootView, icon,
          readerBottomBarButton, title);
    }
    // id holds the lookup that failed, R.id.icon or R.id.title, since each is set just before its
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

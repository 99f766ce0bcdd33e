/*
 * Wraps the error view layout, whose linear-layout root also serves as the errorView field and
 * contains a retry image view. inflate loads the layout and hands the root to bind. bind needs to
 * find only the retry view. If that view is absent, bind throws a NullPointerException that names
 * its id.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ZsdkErrorViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRetry;

  /**
   * Refers to the root itself, not a child, so errorView and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout errorView;

  private ZsdkErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRetry,
      @NonNull LinearLayout errorView) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens below when attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.zsdk_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkErrorViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_retry;
      ImageView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      // No lookup is done because the root fills this role, so this view can never be reported
      // missing. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout errorView = (LinearLayout) rootView;

      return new ZsdkErrorViewBinding((LinearLayout) rootView, btnRetry, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

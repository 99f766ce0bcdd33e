/*
 * Binds the view_auth_button layout, whose only required child is the view_auth_button_b button.
 * inflate creates the tree, and bind resolves that child, either returning a binding or throwing a
 * NullPointerException that names the missing ID.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class AuthButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalnovoConversionButton viewAuthButtonB;

  private AuthButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CalnovoConversionButton viewAuthButtonB) {
    this.rootView = rootView;
    this.viewAuthButtonB = viewAuthButtonB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; when attachToParent is true, the view is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_auth_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_auth_button_b;
      CalnovoConversionButton viewAuthButtonB = rootView.findViewById(id);
      if (viewAuthButtonB == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // has already succeeded.
      return new AuthButtonBinding((LinearLayout) rootView, viewAuthButtonB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates view_facebook_button and exposes its two buttons as fields. inflate creates the tree
 * detached, optionally adds it to the parent, and passes the root to bind. bind finds both buttons
 * by id and either returns a full instance or throws with the name of the first id it could not
 * find.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.widget.LoginButton;
import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

/**
 * Binding for view_facebook_button, a LinearLayout holding the Facebook SDK LoginButton and a
 * CalnovoConversionButton. Both are required.
 */
public final class FacebookAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginButton fbLoginButtonFromFbFramework;

  @NonNull
  public final CalnovoConversionButton viewAuthButtonB;

  private FacebookAuthBinding(@NonNull LinearLayout rootView,
      @NonNull LoginButton fbLoginButtonFromFbFramework,
      @NonNull CalnovoConversionButton viewAuthButtonB) {
    this.rootView = rootView;
    this.fbLoginButtonFromFbFramework = fbLoginButtonFromFbFramework;
    this.viewAuthButtonB = viewAuthButtonB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attachment is a separate step, so bind
    // always sees the bare root.
    View root = inflater.inflate(R.layout.view_facebook_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookAuthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The login button is checked first, so if both are missing only
    // fb_login_button_from_fb_framework is reported.
    missingId: {
      id = R.id.fb_login_button_from_fb_framework;
      // The found view is cast to the SDK's LoginButton on assignment, so a different view type
      // under this id throws ClassCastException.
      LoginButton fbLoginButtonFromFbFramework = rootView.findViewById(id);
      if (fbLoginButtonFromFbFramework == null) {
        break missingId;
      }

      id = R.id.view_auth_button_b;
      CalnovoConversionButton viewAuthButtonB = rootView.findViewById(id);
      if (viewAuthButtonB == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new FacebookAuthBinding((LinearLayout) rootView, fbLoginButtonFromFbFramework,
          viewAuthButtonB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_auth_label, a layout whose root is itself a single TextView, so rootView and
 * authLabelTitle refer to the same object.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class AuthLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView authLabelTitle;

  private AuthLabelBinding(@NonNull TextView rootView, @NonNull TextView authLabelTitle) {
    this.rootView = rootView;
    this.authLabelTitle = authLabelTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auth_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLabelBinding bind(@NonNull View rootView) {
    // There are no child lookups, so there is no missing-id path. The only check is on the root
    // reference, which throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView authLabelTitle = (TextView) rootView;

    return new AuthLabelBinding((TextView) rootView, authLabelTitle);
  }
}

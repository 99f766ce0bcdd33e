/*
 * Binds the theme button layout of the text tools to typed fields. inflate creates the views and
 * passes the root to bind. bind finds the icon and the title under the root, and uses the root
 * itself as the button container. The constructor is private and runs only after both lookups
 * succeed.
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

public final class ZsdkTextToolsThemeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout textToolsButton;

  @NonNull
  public final TextView title;

  private ZsdkTextToolsThemeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout textToolsButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.textToolsButton = textToolsButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkTextToolsThemeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkTextToolsThemeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns the button root; attaching
    // afterwards keeps that return value when a parent is given.
    View root = inflater.inflate(R.layout.zsdk_text_tools_theme_button, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkTextToolsThemeButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The button container is the root, not a child, so no lookup or null check applies. The
      // cast sits after the icon check, so a missing icon is reported before a wrong root type
      // fails the cast.
      ConstraintLayout textToolsButton = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ZsdkTextToolsThemeButtonBinding((ConstraintLayout) rootView, icon,
          textToolsButton, title);
    }
    // Only a break reaches this point, with id left at R.id.icon or R.id.title, whichever was
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

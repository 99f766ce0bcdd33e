/*
 * Inflates the authentication screen layout, or wraps one already inflated, and exposes typed
 * references to its views. inflate builds the view tree and passes its root to bind. bind checks
 * the one required child id and either builds an instance or throws with that id's name. The
 * constructor is private, so every instance comes from bind.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class AuthenticationActivityBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to this type instead of looking it up by
   * id.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout authenticationContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  private AuthenticationActivityBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout authenticationContainer,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.authenticationContainer = authenticationContainer;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's own layout_* attributes get no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Inflating with attach set
    // to true would return the parent rather than the layout root, so attaching is done by hand
    // below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // There is no id check for the root: a root that is not a ConstraintLayout throws
      // ClassCastException here, before fragment_container is searched.
      androidx.constraintlayout.widget.ConstraintLayout authenticationContainer = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new AuthenticationActivityBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          authenticationContainer, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

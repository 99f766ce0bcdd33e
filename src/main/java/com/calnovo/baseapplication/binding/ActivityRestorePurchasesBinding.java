/*
 * Binds the views of the restore-purchases activity layout to typed fields. inflate creates the
 * view tree and hands it to bind, which looks up each required view by id, wraps the included app
 * bar in its own AppBarBinding, and builds the binding only if every lookup succeeds. The root
 * must be a ConstraintLayout, since bind casts it directly. Fields are final and set once, so a
 * binding always reflects the tree it was bound from.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AppBarBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class ActivityRestorePurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBarLayoutToolbar;

  @NonNull
  public final CalnovoConversionButton btnRestorePurchases;

  /**
   * Same object as the root view, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView tvMessage;

  private ActivityRestorePurchasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBarLayoutToolbar,
      @NonNull CalnovoConversionButton btnRestorePurchases, @NonNull ConstraintLayout container,
      @NonNull Guideline leftGuide, @NonNull Guideline rightGuide, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.appBarLayoutToolbar = appBarLayoutToolbar;
    this.btnRestorePurchases = btnRestorePurchases;
    this.container = container;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestorePurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so a given parent only supplies layout params, then adds the
   * root by hand when asked; attachToParent true therefore needs a non-null parent, or addView
   * fails on null.
   */
  @NonNull
  public static ActivityRestorePurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restore_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestorePurchasesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The id is stored before each required lookup so that, on a break, it names the view that
      // was missing.
      id = R.id.app_bar_layout_toolbar;
      View appBarLayoutToolbar = rootView.findViewById(id);
      if (appBarLayoutToolbar == null) {
        break missingId;
      }
      // The found include root is handed to AppBarBinding.bind, whose own checks run before any of
      // the later lookups here.
      AppBarBinding appBarLayoutToolbarBinding = AppBarBinding.bind(appBarLayoutToolbar);

      id = R.id.btn_restore_purchases;
      CalnovoConversionButton btnRestorePurchases = rootView.findViewById(id);
      if (btnRestorePurchases == null) {
        break missingId;
      }
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.left_guide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityRestorePurchasesBinding((ConstraintLayout) rootView,
          appBarLayoutToolbarBinding, btnRestorePurchases, container, leftGuide, rightGuide,
          tvMessage);
    }
    // Example: if tv_message is absent, the earlier views were all found, id still holds
    // R.id.tv_message, and the resource name in the message ends in id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_sync_library layout in typed view references. inflate builds the view tree
 * and passes its root to bind. bind finds each required child by id, wraps the included app bar in
 * its own AppBarBinding, and stores the results in final public fields. Callers show getRoot and
 * reach the children through the fields without further lookups. If a required id is missing, bind
 * fails as soon as it runs instead of failing later when the view is used.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AppBarBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.ProgressButton;

public final class ActivitySyncLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activitySyncLibraryHelpTv;

  @NonNull
  public final AppBarBinding appBarLayoutToolbar;

  /**
   * This is the same object as rootView. bind fills it by casting the root itself, with no id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final TextView textSync;

  @NonNull
  public final TextView textSyncImportant;

  private ActivitySyncLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activitySyncLibraryHelpTv, @NonNull AppBarBinding appBarLayoutToolbar,
      @NonNull ConstraintLayout container, @NonNull ProgressButton progressButton,
      @NonNull TextView textSync, @NonNull TextView textSyncImportant) {
    this.rootView = rootView;
    this.activitySyncLibraryHelpTv = activitySyncLibraryHelpTv;
    this.appBarLayoutToolbar = appBarLayoutToolbar;
    this.container = container;
    this.progressButton = progressButton;
    this.textSync = textSync;
    this.textSyncImportant = textSyncImportant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // addView below does the attaching. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_sync_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncLibraryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every missing view breaks out of this block with id still set to that lookup, so only the
    // first missing id in this order is reported. The order is help text, app bar, progress
    // button, text_sync, then text_sync_important.
    missingId: {
      id = R.id.activity_sync_library_help_tv;
      TextView activitySyncLibraryHelpTv = rootView.findViewById(id);
      if (activitySyncLibraryHelpTv == null) {
        break missingId;
      }

      id = R.id.app_bar_layout_toolbar;
      View appBarLayoutToolbar = rootView.findViewById(id);
      if (appBarLayoutToolbar == null) {
        break missingId;
      }
      // The included app bar is stored as its own binding, not as the raw view, so callers reach
      // its children through appBarLayoutToolbar.
      AppBarBinding binding_appBarLayoutToolbar = AppBarBinding.bind(appBarLayoutToolbar);

      // The root serves as container without a lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the first two lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.progress_button;
      ProgressButton progressButton = rootView.findViewById(id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.text_sync;
      TextView textSync = rootView.findViewById(id);
      if (textSync == null) {
        break missingId;
      }

      id = R.id.text_sync_important;
      TextView textSyncImportant = rootView.findViewById(id);
      if (textSyncImportant == null) {
        break missingId;
      }

      return new ActivitySyncLibraryBinding((ConstraintLayout) rootView, activitySyncLibraryHelpTv,
          binding_appBarLayoutToolbar, container, progressButton, textSync, textSyncImportant);
    }
    // Example: if text_sync is absent but the earlier views exist, id is R.id.text_sync here, and
    // the message ends with the full resource name in package:id/text_sync form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

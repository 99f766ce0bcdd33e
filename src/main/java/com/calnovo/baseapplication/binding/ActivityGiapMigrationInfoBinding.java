/*
 * Connects the activity_giap_migration_info layout to typed view references. inflate builds the
 * view tree from the layout, and bind then looks up each required child by ID, wrapping the app
 * bar in its own AppBarBinding. The constructor is private, so every instance comes from bind and
 * holds only views that were found. Lookups run in a fixed order, and the first child that cannot
 * be found stops binding with a NullPointerException naming that ID.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AppBarBinding;

import com.google.android.material.textview.MaterialTextView;
import com.sew.news.R;

public final class ActivityGiapMigrationInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView; bind fills it with the cast root instead of a lookup.
   */
  @NonNull
  public final CoordinatorLayout activityPaymentSummaryRoot;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialTextView infoText1;

  @NonNull
  public final MaterialTextView infoText2;

  @NonNull
  public final MaterialTextView infoText3;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityGiapMigrationInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentSummaryRoot, @NonNull AppBarBinding appBar,
      @NonNull MaterialTextView infoText1, @NonNull MaterialTextView infoText2,
      @NonNull MaterialTextView infoText3, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
    this.appBar = appBar;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiapMigrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiapMigrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false keeps it from
    // attaching; attaching is done only by the addView below, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.activity_giap_migration_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiapMigrationInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this labeled block through break while id still holds that lookup's
    // ID, so the message names the first missing view. For example, if info_text2 is absent, the
    // app bar and info_text1 bind, and id is R.id.info_text2 when the break happens.
    missingId: {
      // The root is cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any missing-ID check.
      CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
      id = R.id.info_text1;
      MaterialTextView infoText1 = rootView.findViewById(id);
      if (infoText1 == null) {
        break missingId;
      }
      id = R.id.info_text2;
      MaterialTextView infoText2 = rootView.findViewById(id);
      if (infoText2 == null) {
        break missingId;
      }
      id = R.id.info_text3;
      MaterialTextView infoText3 = rootView.findViewById(id);
      if (infoText3 == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityGiapMigrationInfoBinding((CoordinatorLayout) rootView,
          activityPaymentSummaryRoot, binding_appBar, infoText1, infoText2, infoText3, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

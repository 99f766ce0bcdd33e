/*
 * Binds the activity_issue_cover layout, a RelativeLayout root holding a cover image and a
 * toolbar, to typed fields. inflate creates the tree detached, optionally adds it to the parent,
 * and delegates to bind. bind resolves both children by id and throws with the name of the first
 * one absent.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AppBarBinding;

import com.sew.news.R;

public final class ActivityIssueCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImageview;

  @NonNull
  public final AppBarBinding toolbarCover;

  private ActivityIssueCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverImageview, @NonNull AppBarBinding toolbarCover) {
    this.rootView = rootView;
    this.coverImageview = coverImageview;
    this.toolbarCover = toolbarCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is handled below, so both inflate
    // paths end in bind.
    View root = inflater.inflate(R.layout.activity_issue_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run cover first, then toolbar, so a missing cover is reported even if the toolbar is
    // also absent.
    missingId: {
      id = R.id.cover_imageview;
      ImageView coverImageview = rootView.findViewById(id);
      if (coverImageview == null) {
        break missingId;
      }

      id = R.id.toolbar_cover;
      View toolbarCover = rootView.findViewById(id);
      if (toolbarCover == null) {
        break missingId;
      }
      // Wrapping in AppBarBinding happens only after the toolbar view is known to be non-null.
      AppBarBinding binding_toolbarCover = AppBarBinding.bind(toolbarCover);

      // The root cast is done last, so a root of the wrong type surfaces as ClassCastException
      // only after both children are found.
      return new ActivityIssueCoverBinding((RelativeLayout) rootView, coverImageview,
          binding_toolbarCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the progress button layout, a LinearLayout holding a ProgressBar and a TextView, to typed
 * fields. inflate builds the view tree from view_progress_button and passes it to bind. bind
 * requires both children and throws otherwise, so callers can use the bar and the label without
 * null checks.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class ProgressButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbarProgressButton;

  @NonNull
  public final TextView textProgressButton;

  private ProgressButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbarProgressButton, @NonNull TextView textProgressButton) {
    this.rootView = rootView;
    this.progressbarProgressButton = progressbarProgressButton;
    this.textProgressButton = textProgressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_progress_button, parent, false);
    // parent is used during inflation only for layout parameters and is added to here when
    // attachToParent is true; that path throws on a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both children are missing, the message names progressbar_progress_button because it is
    // checked first.
    missingId: {
      id = R.id.progressbar_progress_button;
      ProgressBar progressbarProgressButton = rootView.findViewById(id);
      if (progressbarProgressButton == null) {
        break missingId;
      }

      id = R.id.text_progress_button;
      TextView textProgressButton = rootView.findViewById(id);
      if (textProgressButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ProgressButtonBinding((LinearLayout) rootView, progressbarProgressButton,
          textProgressButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

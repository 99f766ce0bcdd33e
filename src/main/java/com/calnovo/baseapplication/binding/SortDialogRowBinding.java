/*
 * Binds the custom_sort_dialog_row layout, giving typed access to its radio button, title text and
 * vertical guideline. inflate creates the row and calls bind, which finds the three children in
 * order. bind returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class SortDialogRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton sortRadiobutton;

  @NonNull
  public final TextView sortTitle;

  /**
   * The guideline is required like the visible children, so a row without vertical_guideline fails
   * to bind.
   */
  @NonNull
  public final Guideline verticalGuideline;

  private SortDialogRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton sortRadiobutton, @NonNull TextView sortTitle,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.sortRadiobutton = sortRadiobutton;
    this.sortTitle = sortTitle;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; when attachToParent is true, the row is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_sort_dialog_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break reports the right one. For example, when
    // the radio button is present but the title is absent, the message names R.id.sort_title.
    missingId: {
      id = R.id.sort_radiobutton;
      RadioButton sortRadiobutton = rootView.findViewById(id);
      if (sortRadiobutton == null) {
        break missingId;
      }

      id = R.id.sort_title;
      TextView sortTitle = rootView.findViewById(id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all three lookups succeed.
      return new SortDialogRowBinding((ConstraintLayout) rootView, sortRadiobutton, sortTitle,
          verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

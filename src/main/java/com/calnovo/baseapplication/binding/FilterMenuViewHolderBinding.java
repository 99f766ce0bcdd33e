/*
 * Wraps an inflated filter menu layout whose root is a CardView, and holds typed references to its
 * image, selection and title views. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an existing view straight to bind. bind looks
 * up each child by id and throws if any is absent, so a returned binding always has every field
 * set.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.R;

public final class FilterMenuViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind assigns both from the one cast root view.
   */
  @NonNull
  public final CardView filterMenuCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView selection;

  @NonNull
  public final TextView title;

  private FilterMenuViewHolderBinding(@NonNull CardView rootView,
      @NonNull CardView filterMenuCard, @NonNull ImageView image, @NonNull TextView selection,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.filterMenuCard = filterMenuCard;
    this.image = image;
    this.selection = selection;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterMenuViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view. Attaching happens here only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(com.sew.news.R.layout.filter_menu_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMenuViewHolderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error message.
    CardView filterMenuCard = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.sew.news.R.id.selection;
      TextView selection = rootView.findViewById(id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FilterMenuViewHolderBinding((CardView) rootView, filterMenuCard, image,
          selection, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

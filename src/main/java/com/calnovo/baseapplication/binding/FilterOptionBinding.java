/*
 * Binds the views of the filter_option_view_holder layout: the root must be a CardView holding a
 * RadioButton with id filter_option. inflate creates the layout and delegates to bind, which looks
 * the button up and throws if it is absent.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class FilterOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton filterOption;

  @NonNull
  public final CardView filterOptionCard;

  private FilterOptionBinding(@NonNull CardView rootView, @NonNull RadioButton filterOption,
      @NonNull CardView filterOptionCard) {
    this.rootView = rootView;
    this.filterOption = filterOption;
    this.filterOptionCard = filterOptionCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_option_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_option;
      RadioButton filterOption = rootView.findViewById(id);
      if (filterOption == null) {
        break missingId;
      }

      // filterOptionCard is the root itself rather than a looked-up child, so it and getRoot refer
      // to one object.
      CardView filterOptionCard = (CardView) rootView;

      return new FilterOptionBinding((CardView) rootView, filterOption, filterOptionCard);
    }
    // Reached only by break, when id still holds the id whose lookup failed; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

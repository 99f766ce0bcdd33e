/*
 * Wraps one inflated start-reading screen layout as typed references to its toolbar, disclaimer,
 * perks list, price text, subscribe button and top image. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * checks each required child in a fixed order and fails fast with the resource name of the first
 * one it cannot find. A constructed instance therefore always holds six non-null child views plus
 * the root.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;
import com.calnovo.core.presentation.view.CalnovoToolbar;

public final class AycrStartReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalnovoToolbar aycrToolbar;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final RecyclerView perksList;

  @NonNull
  public final TextView pricePerMonth;

  @NonNull
  public final CalnovoConversionButton subscribeButton;

  @NonNull
  public final ImageView topImage;

  private AycrStartReadingBinding(@NonNull LinearLayout rootView,
      @NonNull CalnovoToolbar aycrToolbar, @NonNull TextView disclaimerText,
      @NonNull RecyclerView perksList, @NonNull TextView pricePerMonth,
      @NonNull CalnovoConversionButton subscribeButton, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.aycrToolbar = aycrToolbar;
    this.disclaimerText = disclaimerText;
    this.perksList = perksList;
    this.pricePerMonth = pricePerMonth;
    this.subscribeButton = subscribeButton;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AycrStartReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot forced to false, so the parent only supplies layout params, then
   * adds the root itself when asked; passing true with a null parent fails at parent.addView with
   * a NullPointerException.
   */
  @NonNull
  public static AycrStartReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aycr_start_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AycrStartReadingBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first missing view in the order below; with both disclaimer_text and topImage absent, the
    // error names disclaimer_text.
    missingId: {
      id = R.id.aycr_toolbar;
      CalnovoToolbar aycrToolbar = rootView.findViewById(id);
      if (aycrToolbar == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = rootView.findViewById(id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.perksList;
      RecyclerView perksList = rootView.findViewById(id);
      if (perksList == null) {
        break missingId;
      }

      id = R.id.pricePerMonth;
      TextView pricePerMonth = rootView.findViewById(id);
      if (pricePerMonth == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      CalnovoConversionButton subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout; it
      // runs only after all six children were found.
      return new AycrStartReadingBinding((LinearLayout) rootView, aycrToolbar, disclaimerText,
          perksList, pricePerMonth, subscribeButton, topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

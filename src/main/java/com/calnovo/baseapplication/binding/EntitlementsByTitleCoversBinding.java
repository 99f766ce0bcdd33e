/*
 * Binds a layout of nine cover ImageViews under a RelativeLayout root: one middle cover and eight
 * deeper covers. inflate builds the tree and passes it to bind, which finds each cover in turn and
 * constructs the binding only when all nine exist. The root becomes the binding's root view and
 * must be a RelativeLayout, because bind casts it.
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

import com.sew.news.R;

public final class EntitlementsByTitleCoversBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of the eight deeper covers; the rest are ivCoverDeeper2 to ivCoverDeeper8, and
   * ivCoverMiddle is held separately.
   */
  @NonNull
  public final ImageView ivCoverDeeper;

  @NonNull
  public final ImageView ivCoverDeeper2;

  @NonNull
  public final ImageView ivCoverDeeper3;

  @NonNull
  public final ImageView ivCoverDeeper4;

  @NonNull
  public final ImageView ivCoverDeeper5;

  @NonNull
  public final ImageView ivCoverDeeper6;

  @NonNull
  public final ImageView ivCoverDeeper7;

  @NonNull
  public final ImageView ivCoverDeeper8;

  @NonNull
  public final ImageView ivCoverMiddle;

  private EntitlementsByTitleCoversBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoverDeeper, @NonNull ImageView ivCoverDeeper2,
      @NonNull ImageView ivCoverDeeper3, @NonNull ImageView ivCoverDeeper4,
      @NonNull ImageView ivCoverDeeper5, @NonNull ImageView ivCoverDeeper6,
      @NonNull ImageView ivCoverDeeper7, @NonNull ImageView ivCoverDeeper8,
      @NonNull ImageView ivCoverMiddle) {
    this.rootView = rootView;
    this.ivCoverDeeper = ivCoverDeeper;
    this.ivCoverDeeper2 = ivCoverDeeper2;
    this.ivCoverDeeper3 = ivCoverDeeper3;
    this.ivCoverDeeper4 = ivCoverDeeper4;
    this.ivCoverDeeper5 = ivCoverDeeper5;
    this.ivCoverDeeper6 = ivCoverDeeper6;
    this.ivCoverDeeper7 = ivCoverDeeper7;
    this.ivCoverDeeper8 = ivCoverDeeper8;
    this.ivCoverMiddle = ivCoverMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntitlementsByTitleCoversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached and adding afterwards means attachToParent true requires a non-null parent;
   * with false, a given parent only shapes the root's layout params.
   */
  @NonNull
  public static EntitlementsByTitleCoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.entitlements_by_title_covers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntitlementsByTitleCoversBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several covers are missing only the first one,
      // starting here, is reported.
      id = R.id.iv_cover_deeper;
      ImageView ivCoverDeeper = rootView.findViewById(id);
      if (ivCoverDeeper == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_2;
      ImageView ivCoverDeeper2 = rootView.findViewById(id);
      if (ivCoverDeeper2 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_3;
      ImageView ivCoverDeeper3 = rootView.findViewById(id);
      if (ivCoverDeeper3 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_4;
      ImageView ivCoverDeeper4 = rootView.findViewById(id);
      if (ivCoverDeeper4 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_5;
      ImageView ivCoverDeeper5 = rootView.findViewById(id);
      if (ivCoverDeeper5 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_6;
      ImageView ivCoverDeeper6 = rootView.findViewById(id);
      if (ivCoverDeeper6 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_7;
      ImageView ivCoverDeeper7 = rootView.findViewById(id);
      if (ivCoverDeeper7 == null) {
        break missingId;
      }

      id = R.id.iv_cover_deeper_8;
      ImageView ivCoverDeeper8 = rootView.findViewById(id);
      if (ivCoverDeeper8 == null) {
        break missingId;
      }

      // The middle cover is checked last; if all eight deeper covers exist but it does not, the
      // error names iv_cover_middle.
      id = R.id.iv_cover_middle;
      ImageView ivCoverMiddle = rootView.findViewById(id);
      if (ivCoverMiddle == null) {
        break missingId;
      }

      // Every argument here is non-null; the RelativeLayout cast throws ClassCastException for any
      // other root type.
      return new EntitlementsByTitleCoversBinding((RelativeLayout) rootView, ivCoverDeeper,
          ivCoverDeeper2, ivCoverDeeper3, ivCoverDeeper4, ivCoverDeeper5, ivCoverDeeper6,
          ivCoverDeeper7, ivCoverDeeper8, ivCoverMiddle);
    }
    // id still holds the constant of the failed lookup, for example R.id.iv_cover_deeper_4 when
    // the fourth deeper cover is absent, and its resource name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

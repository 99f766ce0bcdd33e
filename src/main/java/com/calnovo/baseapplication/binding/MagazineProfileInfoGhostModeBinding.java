/*
 * Binds a shimmering placeholder layout whose root is a ShimmerLayout holding several ghost views.
 * Only issue_name_ghost_mode and magazine_description_ghost_mode are required. The category, issue
 * category, issue title and more-info ghost views are looked up but may be null, as their
 * @Nullable fields mark, so callers must null-check those four.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class MagazineProfileInfoGhostModeBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @Nullable
  public final View categoryGhostMode;

  @Nullable
  public final View isssueCategoryGhostMode;

  @NonNull
  public final View issueNameGhostMode;

  @Nullable
  public final View issueTitleGhostMode;

  @NonNull
  public final View magazineDescriptionGhostMode;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final ShimmerLayout magazizeProfileInfoGhostModeId;

  @Nullable
  public final View moreInfoGhostMode;

  private MagazineProfileInfoGhostModeBinding(@NonNull ShimmerLayout rootView,
      @Nullable View categoryGhostMode, @Nullable View isssueCategoryGhostMode,
      @NonNull View issueNameGhostMode, @Nullable View issueTitleGhostMode,
      @NonNull View magazineDescriptionGhostMode,
      @NonNull ShimmerLayout magazizeProfileInfoGhostModeId, @Nullable View moreInfoGhostMode) {
    this.rootView = rootView;
    this.categoryGhostMode = categoryGhostMode;
    this.isssueCategoryGhostMode = isssueCategoryGhostMode;
    this.issueNameGhostMode = issueNameGhostMode;
    this.issueTitleGhostMode = issueTitleGhostMode;
    this.magazineDescriptionGhostMode = magazineDescriptionGhostMode;
    this.magazizeProfileInfoGhostModeId = magazizeProfileInfoGhostModeId;
    this.moreInfoGhostMode = moreInfoGhostMode;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineProfileInfoGhostModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineProfileInfoGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after an unattached inflate, so a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.magazine_profile_info_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineProfileInfoGhostModeBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found;
    // the other ghost views are optional and may be null.
    int id;
    // Optional lookups pass their ids directly without touching id, so id only ever names a
    // required view; the first break reports issue_name_ghost_mode if it is missing, otherwise
    // magazine_description_ghost_mode.
    missingId: {
      View categoryGhostMode = rootView.findViewById(R.id.category_ghost_mode);

      View isssueCategoryGhostMode = rootView.findViewById(R.id.isssue_category_ghost_mode);

      id = R.id.issue_name_ghost_mode;
      View issueNameGhostMode = rootView.findViewById(id);
      if (issueNameGhostMode == null) {
        break missingId;
      }

      View issueTitleGhostMode = rootView.findViewById(R.id.issue_title_ghost_mode);

      id = R.id.magazine_description_ghost_mode;
      View magazineDescriptionGhostMode = rootView.findViewById(id);
      if (magazineDescriptionGhostMode == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; a root that is not a ShimmerLayout throws
      // ClassCastException here, after both required views were found.
      ShimmerLayout magazizeProfileInfoGhostModeId = (ShimmerLayout) rootView;

      View moreInfoGhostMode = rootView.findViewById(R.id.more_info_ghost_mode);

      // Any of the four optional views may be passed as null here, and the constructor stores them
      // as they are.
      return new MagazineProfileInfoGhostModeBinding((ShimmerLayout) rootView, categoryGhostMode,
          isssueCategoryGhostMode, issueNameGhostMode, issueTitleGhostMode,
          magazineDescriptionGhostMode, magazizeProfileInfoGhostModeId, moreInfoGhostMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

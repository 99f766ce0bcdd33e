/*
 * Binds the views of one table-of-contents row into final fields. The row is a ConstraintLayout
 * with a thumbnail, title, subtitle, section and page-count texts, and two guidelines. inflate
 * resolves the layout and passes its root to bind, which finds the seven children by ID in order
 * and throws on the first one absent.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class NavViewTocListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivThumbnail;

  public final Guideline leftGuide;

  public final Guideline rightGuide;

  public final TextView tvPages;

  public final TextView tvSection;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  private NavViewTocListItemBinding(ConstraintLayout rootView, AppCompatImageView ivThumbnail,
      Guideline leftGuide, Guideline rightGuide, TextView tvPages, TextView tvSection,
      TextView tvSubtitle, TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.tvPages = tvPages;
    this.tvSection = tvSection;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NavViewTocListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params unless attachToParent is true; then the root is appended
   * to it, so parent must be non-null.
   */
  public static NavViewTocListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_view_toc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavViewTocListItemBinding bind(View rootView) {
    int id;
    // Falling out of this block by reaching the return means all seven lookups succeeded; any
    // break leaves id set to the missing view's ID.
    missingId: {
      id = R.id.iv_thumbnail;
      AppCompatImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // Guidelines are looked up like any other view, so a layout without either guideline also
      // fails binding.
      id = R.id.left_guide;
      Guideline leftGuide = rootView.findViewById(id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = rootView.findViewById(id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.tv_pages;
      TextView tvPages = rootView.findViewById(id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException instead
      // of the missing-view exception.
      return new NavViewTocListItemBinding((ConstraintLayout) rootView, ivThumbnail, leftGuide,
          rightGuide, tvPages, tvSection, tvSubtitle, tvTitle);
    }
    // The numeric ID is turned into its resource name, so a missing tv_pages, for example, is
    // reported by name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

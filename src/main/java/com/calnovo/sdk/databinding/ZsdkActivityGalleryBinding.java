/*
 * Binds the zsdk_activity_gallery layout into final fields. It is a RelativeLayout root with a
 * GalleryViewPager, a page-count text, a close button with its label, a divider and two
 * containers. inflate creates the layout and hands it to bind, which checks all seven children by
 * ID in order. The first absent one aborts with a NullPointerException naming its resource, so a
 * returned binding has no null field.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.GalleryViewPager;

public final class ZsdkActivityGalleryBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class the layout uses under this ID binds.
   */
  public final View divider;

  public final RelativeLayout infoContainer;

  public final ImageView ivCloseButton;

  public final LinearLayout lnPhotoGallery;

  public final TextView tvCloseText;

  public final TextView tvNumPages;

  public final GalleryViewPager viewPager;

  private ZsdkActivityGalleryBinding(RelativeLayout rootView, View divider,
      RelativeLayout infoContainer, ImageView ivCloseButton, LinearLayout lnPhotoGallery,
      TextView tvCloseText, TextView tvNumPages, GalleryViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.infoContainer = infoContainer;
    this.ivCloseButton = ivCloseButton;
    this.lnPhotoGallery = lnPhotoGallery;
    this.tvCloseText = tvCloseText;
    this.tvNumPages = tvNumPages;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ZsdkActivityGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because the root is added to it
   * after inflation.
   */
  public static ZsdkActivityGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zsdk_activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZsdkActivityGalleryBinding bind(View rootView) {
    int id;
    // The labeled block gives every failed lookup a jump to the shared error path, with id holding
    // the ID of the lookup that just failed.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_container;
      RelativeLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_button;
      ImageView ivCloseButton = rootView.findViewById(id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.ln_photo_gallery;
      LinearLayout lnPhotoGallery = rootView.findViewById(id);
      if (lnPhotoGallery == null) {
        break missingId;
      }

      id = R.id.tv_close_text;
      TextView tvCloseText = rootView.findViewById(id);
      if (tvCloseText == null) {
        break missingId;
      }

      id = R.id.tv_num_pages;
      TextView tvNumPages = rootView.findViewById(id);
      if (tvNumPages == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view under view_pager must be a GalleryViewPager; another class throws
      // ClassCastException at this assignment rather than reaching the null check.
      GalleryViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Every field is non-null here, and the root must be a RelativeLayout or the cast throws.
      return new ZsdkActivityGalleryBinding((RelativeLayout) rootView, divider, infoContainer,
          ivCloseButton, lnPhotoGallery, tvCloseText, tvNumPages, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

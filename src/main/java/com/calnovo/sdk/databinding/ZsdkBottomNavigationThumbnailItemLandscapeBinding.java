/*
 * Binds a landscape thumbnail item with a ConstraintLayout root. Its children are left and right
 * thumbnail images, an inner ConstraintLayout, a CardView and a folio-number text view. Either
 * inflate overload produces a root that bind searches by id, checking the five children in
 * declaration order. The first absent child ends the search and raises a NullPointerException
 * carrying its resource name. The fields are public and final, so callers read them directly once
 * inflate or bind returns.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class ZsdkBottomNavigationThumbnailItemLandscapeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivThumbnailLeft;

    @NonNull
    public final ImageView ivThumbnailRight;

    @NonNull
    public final ConstraintLayout llLandscThumbnailsCont;

    @NonNull
    public final CardView thumbnailNavCont;

    @NonNull
    public final TextView tvFolioNumber;

    private ZsdkBottomNavigationThumbnailItemLandscapeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivThumbnailLeft, @NonNull ImageView ivThumbnailRight,
            @NonNull ConstraintLayout llLandscThumbnailsCont, @NonNull CardView thumbnailNavCont,
            @NonNull TextView tvFolioNumber) {
        this.rootView = rootView;
        this.ivThumbnailLeft = ivThumbnailLeft;
        this.ivThumbnailRight = ivThumbnailRight;
        this.llLandscThumbnailsCont = llLandscThumbnailsCont;
        this.thumbnailNavCont = thumbnailNavCont;
        this.tvFolioNumber = tvFolioNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZsdkBottomNavigationThumbnailItemLandscapeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflate with no parent, for callers that attach or display the root themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZsdkBottomNavigationThumbnailItemLandscapeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build the root's layout parameters. Attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.zsdk_bottom_navigation_thumbnail_item_landscape, parent, false);
        // attachToParent true with a null parent fails here, because addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZsdkBottomNavigationThumbnailItemLandscapeBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup jumps out of this block to the throw below. Since id is reassigned
        // just before each lookup, it names the view that failed. For example, it is
        // R.id.thumbnail_nav_cont when the images and inner container exist but the card does not.
        missingId: {
            id = R.id.iv_thumbnail_left;
            ImageView ivThumbnailLeft = rootView.findViewById(id);
            if (ivThumbnailLeft == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail_right;
            ImageView ivThumbnailRight = rootView.findViewById(id);
            if (ivThumbnailRight == null) {
                break missingId;
            }

            id = R.id.ll_landsc_thumbnails_cont;
            // Unlike the root, this inner container is found by id as a descendant and so can be
            // reported missing like any other child.
            ConstraintLayout llLandscThumbnailsCont = rootView.findViewById(id);
            if (llLandscThumbnailsCont == null) {
                break missingId;
            }

            id = R.id.thumbnail_nav_cont;
            CardView thumbnailNavCont = rootView.findViewById(id);
            if (thumbnailNavCont == null) {
                break missingId;
            }

            id = R.id.tv_folio_number;
            TextView tvFolioNumber = rootView.findViewById(id);
            if (tvFolioNumber == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of another type throws
            // ClassCastException.
            return new ZsdkBottomNavigationThumbnailItemLandscapeBinding((ConstraintLayout) rootView,
                    ivThumbnailLeft, ivThumbnailRight, llLandscThumbnailsCont, thumbnailNavCont,
                    tvFolioNumber);
        }
        // Resolves the last assigned id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

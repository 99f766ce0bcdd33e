/*
 * Wraps an inflated page-dialog layout whose root is a ConstraintLayout, exposing two thumbnail
 * images, the frame containers that hold them, and a title and subtitle text view as public final
 * fields. Both inflate overloads lead into bind. bind looks up each child by id under the root and
 * builds the object only when every lookup succeeds. Otherwise it throws, naming the first id it
 * could not find. The root is stored twice, as the private field returned by getRoot and as the
 * public container field, so both refer to one view.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class ZsdkBookmarksPdfPageDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivThumbnailLeft;

    @NonNull
    public final FrameLayout ivThumbnailLeftContainer;

    @NonNull
    public final ImageView ivThumbnailRight;

    @NonNull
    public final FrameLayout ivThumbnailRightContainer;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Never looked up by id: bind fills it from the cast root, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout zsdkBookmarksPdfPageDialogContainerCl;

    private ZsdkBookmarksPdfPageDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivThumbnailLeft, @NonNull FrameLayout ivThumbnailLeftContainer,
            @NonNull ImageView ivThumbnailRight, @NonNull FrameLayout ivThumbnailRightContainer,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull ConstraintLayout zsdkBookmarksPdfPageDialogContainerCl) {
        this.rootView = rootView;
        this.ivThumbnailLeft = ivThumbnailLeft;
        this.ivThumbnailLeftContainer = ivThumbnailLeftContainer;
        this.ivThumbnailRight = ivThumbnailRight;
        this.ivThumbnailRightContainer = ivThumbnailRightContainer;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.zsdkBookmarksPdfPageDialogContainerCl = zsdkBookmarksPdfPageDialogContainerCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZsdkBookmarksPdfPageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no layout parameters from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZsdkBookmarksPdfPageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout parameters. Attaching is then done by hand so that bind always receives
        // the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.zsdk_bookmarks_pdf_page_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZsdkBookmarksPdfPageDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block past the return, with id still set
        // to the id that was not found. For example, if only the right container is absent, id
        // holds R.id.iv_thumbnail_right_container when control reaches the throw. Lookups run in
        // the order shown, so only the first absent view is reported.
        missingId: {
            id = R.id.iv_thumbnail_left;
            ImageView ivThumbnailLeft = rootView.findViewById(id);
            if (ivThumbnailLeft == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail_left_container;
            FrameLayout ivThumbnailLeftContainer = rootView.findViewById(id);
            if (ivThumbnailLeftContainer == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail_right;
            ImageView ivThumbnailRight = rootView.findViewById(id);
            if (ivThumbnailRight == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail_right_container;
            FrameLayout ivThumbnailRightContainer = rootView.findViewById(id);
            if (ivThumbnailRightContainer == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is a cast, not a lookup. It throws ClassCastException if the layout's root is
            // not a ConstraintLayout.
            ConstraintLayout zsdkBookmarksPdfPageDialogContainerCl = (ConstraintLayout) rootView;

            return new ZsdkBookmarksPdfPageDialogBinding((ConstraintLayout) rootView, ivThumbnailLeft,
                    ivThumbnailLeftContainer, ivThumbnailRight, ivThumbnailRightContainer, tvSubTitle,
                    tvTitle, zsdkBookmarksPdfPageDialogContainerCl);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

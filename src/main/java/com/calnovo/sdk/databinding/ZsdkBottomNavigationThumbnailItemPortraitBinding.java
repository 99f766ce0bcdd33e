/*
 * Binds a portrait thumbnail item whose ConstraintLayout root holds a thumbnail image, an inner
 * ConstraintLayout, a CardView and a folio-number text view. inflate creates the tree and passes
 * its root to bind. bind looks up four children by id and fills the fifth field, a container,
 * straight from the root. It throws a NullPointerException with the resource name of the first
 * child it cannot find. pagesPortraitContainer and the value of getRoot are therefore the same
 * view.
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

public final class ZsdkBottomNavigationThumbnailItemPortraitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivThumbnailLeft;

    @NonNull
    public final ConstraintLayout pageThumbnailContainer;

    @NonNull
    public final ConstraintLayout pagesPortraitContainer;

    @NonNull
    public final CardView thumbnailOverviewCont;

    @NonNull
    public final TextView tvFolioNumber;

    private ZsdkBottomNavigationThumbnailItemPortraitBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivThumbnailLeft, @NonNull ConstraintLayout pageThumbnailContainer,
            @NonNull ConstraintLayout pagesPortraitContainer, @NonNull CardView thumbnailOverviewCont,
            @NonNull TextView tvFolioNumber) {
        this.rootView = rootView;
        this.ivThumbnailLeft = ivThumbnailLeft;
        this.pageThumbnailContainer = pageThumbnailContainer;
        this.pagesPortraitContainer = pagesPortraitContainer;
        this.thumbnailOverviewCont = thumbnailOverviewCont;
        this.tvFolioNumber = tvFolioNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZsdkBottomNavigationThumbnailItemPortraitBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZsdkBottomNavigationThumbnailItemPortraitBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout parameters here; the root is added to it
        // below only on request.
        View root = inflater.inflate(R.layout.zsdk_bottom_navigation_thumbnail_item_portrait, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZsdkBottomNavigationThumbnailItemPortraitBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out with id still naming it. For example, if
        // thumbnail_overview_cont is absent, the message carries that id even though the two
        // earlier lookups succeeded.
        missingId: {
            id = R.id.iv_thumbnail_left;
            ImageView ivThumbnailLeft = rootView.findViewById(id);
            if (ivThumbnailLeft == null) {
                break missingId;
            }

            id = R.id.page_thumbnail_container;
            ConstraintLayout pageThumbnailContainer = rootView.findViewById(id);
            if (pageThumbnailContainer == null) {
                break missingId;
            }

            // No id lookup here: the root itself fills this field, so it can never be reported
            // missing. The cast throws ClassCastException if the root is not a ConstraintLayout.
            // id is left unchanged, which does not matter because the next lookup reassigns it
            // first.
            ConstraintLayout pagesPortraitContainer = (ConstraintLayout) rootView;

            id = R.id.thumbnail_overview_cont;
            CardView thumbnailOverviewCont = rootView.findViewById(id);
            if (thumbnailOverviewCont == null) {
                break missingId;
            }

            id = R.id.tv_folio_number;
            TextView tvFolioNumber = rootView.findViewById(id);
            if (tvFolioNumber == null) {
                break missingId;
            }

            // Both the root argument and pagesPortraitContainer are the same cast root.
            return new ZsdkBottomNavigationThumbnailItemPortraitBinding((ConstraintLayout) rootView,
                    ivThumbnailLeft, pageThumbnailContainer, pagesPortraitContainer, thumbnailOverviewCont,
                    tvFolioNumber);
        }
        // Turns the failing numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

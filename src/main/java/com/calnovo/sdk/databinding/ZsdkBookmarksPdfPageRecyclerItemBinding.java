/*
 * Binds a list-item layout with a RelativeLayout root to its bookmark icon, page thumbnail and
 * page-number text. inflate creates the view tree and hands its root to bind. bind resolves the
 * three children by id in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class ZsdkBookmarksPdfPageRecyclerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBookmark;

    @NonNull
    public final ImageView ivPdfThumbnail;

    @NonNull
    public final TextView tvPageNum;

    private ZsdkBookmarksPdfPageRecyclerItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBookmark, @NonNull ImageView ivPdfThumbnail,
            @NonNull TextView tvPageNum) {
        this.rootView = rootView;
        this.ivBookmark = ivBookmark;
        this.ivPdfThumbnail = ivPdfThumbnail;
        this.tvPageNum = tvPageNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZsdkBookmarksPdfPageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent supplies layout parameters and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZsdkBookmarksPdfPageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters here. Adding to it happens below, so the
        // returned binding wraps this item's root and not the parent.
        View root = inflater.inflate(R.layout.zsdk_bookmarks_pdf_page_recycler_item, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZsdkBookmarksPdfPageRecyclerItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw with id still holding the missing view's id. For
        // example, id is R.id.iv_pdf_thumbnail if the bookmark icon was found but the thumbnail
        // was not.
        missingId: {
            id = R.id.iv_bookmark;
            ImageView ivBookmark = rootView.findViewById(id);
            if (ivBookmark == null) {
                break missingId;
            }

            id = R.id.iv_pdf_thumbnail;
            ImageView ivPdfThumbnail = rootView.findViewById(id);
            if (ivPdfThumbnail == null) {
                break missingId;
            }

            id = R.id.tv_page_num;
            TextView tvPageNum = rootView.findViewById(id);
            if (tvPageNum == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view. The cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new ZsdkBookmarksPdfPageRecyclerItemBinding((RelativeLayout) rootView, ivBookmark,
                    ivPdfThumbnail, tvPageNum);
        }
        // Converts the failing id to its resource name so the exception message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

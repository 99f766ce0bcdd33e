/*
 * Binds a notification layout with a RelativeLayout root to its cover image, progress bar and
 * three text views for progress, title and total. Both inflate overloads create the tree and pass
 * the root to bind. bind looks up the five children in declaration order and either returns a
 * binding with all of them or throws a NullPointerException naming the first id not found.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class ZsdkCustomNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCoverImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotal;

    private ZsdkCustomNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCoverImage, @NonNull ProgressBar progressBar,
            @NonNull TextView tvProgress, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.ivCoverImage = ivCoverImage;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZsdkCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is created detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZsdkCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root handed to bind is this layout's root. A given
        // parent contributes only layout parameters.
        View root = inflater.inflate(R.layout.zsdk_custom_notification, parent, false);
        // Requires a non-null parent when true; addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZsdkCustomNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor call. id then still holds the last id
        // tried, e.g. R.id.tv_title if cover image, progress bar and progress text were found but
        // the title was not.
        missingId: {
            id = R.id.iv_cover_image;
            ImageView ivCoverImage = rootView.findViewById(id);
            if (ivCoverImage == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ZsdkCustomNotificationBinding((RelativeLayout) rootView, ivCoverImage,
                    progressBar, tvProgress, tvTitle, tvTotal);
        }
        // The numeric id becomes its resource name so the exception states which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the expanded notification layout with a RelativeLayout root to eleven child views: three
 * image views for cancel, cover and play/pause, two LinearLayouts, a progress bar, and five text
 * views. inflate builds the tree and hands its root to bind. bind looks up every child by id in
 * the order the fields are declared. The constructor runs only once all eleven are found.
 * Otherwise a NullPointerException carrying the resource name of the first missing id is thrown.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class ZsdkCustomNotificationExpandedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivCoverImage;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final LinearLayout llCancel;

    @NonNull
    public final LinearLayout llPlayPause;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPlayPause;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and called only from bind, after every lookup has returned a view, so each field is
     * set to a non-null view.
     */
    private ZsdkCustomNotificationExpandedBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCancel, @NonNull ImageView ivCoverImage,
            @NonNull ImageView ivPlayPause, @NonNull LinearLayout llCancel,
            @NonNull LinearLayout llPlayPause, @NonNull ProgressBar progressBar,
            @NonNull TextView tvCancel, @NonNull TextView tvPlayPause, @NonNull TextView tvProgress,
            @NonNull TextView tvText, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.ivCoverImage = ivCoverImage;
        this.ivPlayPause = ivPlayPause;
        this.llCancel = llCancel;
        this.llPlayPause = llPlayPause;
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.tvPlayPause = tvPlayPause;
        this.tvProgress = tvProgress;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZsdkCustomNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, giving a detached root with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZsdkCustomNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout's root even when a parent is
        // passed. The parent only provides layout parameters, and attaching is handled just below.
        View root = inflater.inflate(R.layout.zsdk_custom_notification_expanded, parent, false);
        // When true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZsdkCustomNotificationExpandedBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups share this labelled block. The first that returns null breaks straight to
        // the throw with id still set to its id. For example, if ll_cancel is absent, the three
        // image views were found but llPlayPause and the later views are never searched, and the
        // message names ll_cancel.
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_cover_image;
            ImageView ivCoverImage = rootView.findViewById(id);
            if (ivCoverImage == null) {
                break missingId;
            }

            id = R.id.iv_play_pause;
            ImageView ivPlayPause = rootView.findViewById(id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.ll_cancel;
            LinearLayout llCancel = rootView.findViewById(id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.ll_play_pause;
            LinearLayout llPlayPause = rootView.findViewById(id);
            if (llPlayPause == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_play_pause;
            TextView tvPlayPause = rootView.findViewById(id);
            if (tvPlayPause == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ZsdkCustomNotificationExpandedBinding((RelativeLayout) rootView, ivCancel,
                    ivCoverImage, ivPlayPause, llCancel, llPlayPause, progressBar, tvCancel,
                    tvPlayPause, tvProgress, tvText, tvTitle);
        }
        // Converts the id that failed into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

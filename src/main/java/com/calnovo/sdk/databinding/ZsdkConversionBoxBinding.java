/*
 * Binds a box layout whose ConstraintLayout root holds a navigate button, a close icon, a cover
 * image, and issue-name and publication-name text views. inflate produces the root and bind
 * resolves each child by id. If a child is absent, bind throws a NullPointerException naming the
 * first such id. conversionBoxContainer is taken from the root itself instead of a lookup, so it
 * always equals getRoot.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class ZsdkConversionBoxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btNavigate;

    @NonNull
    public final ConstraintLayout conversionBoxContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCoverImage;

    @NonNull
    public final TextView tvIssueName;

    @NonNull
    public final TextView tvPublicationName;

    private ZsdkConversionBoxBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNavigate,
            @NonNull ConstraintLayout conversionBoxContainer, @NonNull ImageView ivClose,
            @NonNull ImageView ivCoverImage, @NonNull TextView tvIssueName,
            @NonNull TextView tvPublicationName) {
        this.rootView = rootView;
        this.btNavigate = btNavigate;
        this.conversionBoxContainer = conversionBoxContainer;
        this.ivClose = ivClose;
        this.ivCoverImage = ivCoverImage;
        this.tvIssueName = tvIssueName;
        this.tvPublicationName = tvPublicationName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZsdkConversionBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZsdkConversionBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the view returned is the layout's own root even when a
        // parent is passed. That keeps the input to bind the same for both overloads.
        View root = inflater.inflate(R.layout.zsdk_conversion_box, parent, false);
        // parent must be non-null when this is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZsdkConversionBoxBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup skip the return and fall through to the throw, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.bt_navigate;
            Button btNavigate = rootView.findViewById(id);
            if (btNavigate == null) {
                break missingId;
            }

            // This is a cast of the root, not a lookup, so it cannot trigger the missing-view
            // path. It throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout conversionBoxContainer = (ConstraintLayout) rootView;

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover_image;
            ImageView ivCoverImage = rootView.findViewById(id);
            if (ivCoverImage == null) {
                break missingId;
            }

            id = R.id.tv_issue_name;
            TextView tvIssueName = rootView.findViewById(id);
            if (tvIssueName == null) {
                break missingId;
            }

            id = R.id.tv_publication_name;
            TextView tvPublicationName = rootView.findViewById(id);
            if (tvPublicationName == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed, so no field is ever null.
            return new ZsdkConversionBoxBinding((ConstraintLayout) rootView, btNavigate,
                    conversionBoxContainer, ivClose, ivCoverImage, tvIssueName, tvPublicationName);
        }
        // getResourceName gives the id's full resource name, e.g. the entry for iv_close when the
        // close icon is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

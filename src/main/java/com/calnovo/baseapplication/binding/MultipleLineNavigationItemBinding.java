/*
 * Keeps typed references to the views of the multiple_line_navigation_item layout: an icon and a
 * title with a subtitle under a ConstraintLayout root. inflate creates the tree with the layout
 * constant from com.sew.news.R and passes it to bind. bind finds the three children by ID, stops
 * at the first absent one, and builds the immutable holder.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class MultipleLineNavigationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ShapeableImageView from Material components; bind only finds it, and its shape and image are
     * set elsewhere.
     */
    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView title;

    private MultipleLineNavigationItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ShapeableImageView icon, @NonNull MaterialTextView subtitle,
                                              @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultipleLineNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultipleLineNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds the inflated view to parent only when asked, so the view passed to bind is always
        // the layout root.
        View root = inflater.inflate(com.sew.news.R.layout.multiple_line_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultipleLineNavigationItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by name.
        int id;
        // id records each lookup's ID before the search, so a break leaves the failing ID in it.
        missingId: {
            // The icon and title IDs come from the imported R class, while subtitle uses
            // com.sew.news.R; findViewById matches only the integer value in the inflated tree.
            id = R.id.icon;
            ShapeableImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = com.sew.news.R.id.subtitle;
            MaterialTextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Root is cast to ConstraintLayout only after the three lookups succeed; a root of
            // another type throws ClassCastException here.
            return new MultipleLineNavigationItemBinding((ConstraintLayout) rootView, icon, subtitle,
                    title);
        }
        // Reached only through a break; getResourceName gives the readable form of id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

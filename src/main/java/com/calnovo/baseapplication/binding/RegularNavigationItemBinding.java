/*
 * Binds the regular_navigation_item layout, whose ConstraintLayout root contains a single included
 * text block exposed as a nested MultipleLineRegularNavigationItemBinding. inflate builds the
 * layout detached, optionally adds it to the parent, and calls bind. Because there is only one
 * required child, bind checks it directly instead of through a labelled block. It throws a
 * NullPointerException naming layoutText when that child is absent.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class RegularNavigationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the layoutText child; its own child views are reached through this
     * object.
     */
    @NonNull
    public final MultipleLineRegularNavigationItemBinding
            layoutText;

    private RegularNavigationItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MultipleLineRegularNavigationItemBinding layoutText) {
        this.rootView = rootView;
        this.layoutText = layoutText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegularNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegularNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the layout root, so the ConstraintLayout cast
        // in bind applies to it.
        View root = inflater.inflate(R.layout.regular_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegularNavigationItemBinding bind(@NonNull View rootView) {
        // The ID is used directly in both the lookup and the message, so no id variable is needed
        // to track which view failed.
        View layoutText = rootView.findViewById(R.id.layoutText);
        if (layoutText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layoutText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The included block's children are checked by the nested bind, so a missing one there
        // throws from this call.
        MultipleLineRegularNavigationItemBinding binding_layoutText = MultipleLineRegularNavigationItemBinding.bind(layoutText);

        // The root cast requires the layout root to be a ConstraintLayout.
        return new RegularNavigationItemBinding((ConstraintLayout) rootView, binding_layoutText);
    }
}

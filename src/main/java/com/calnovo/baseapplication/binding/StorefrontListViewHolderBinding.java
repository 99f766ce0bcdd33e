/*
 * Wraps the storefront_list_view_holder layout, whose only content is its custom root view. The
 * inflate overloads build the view tree and pass its root to bind. bind does no id lookups: it
 * checks for null, casts the root and stores it in both fields.
 */
package com.calnovo.baseapplication.binding;

import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

/**
 * Binding for storefront_list_view_holder. The layout is a single TitledCalnovoRecyclerView, exposed
 * both as root and as titledRecyclerView.
 */
public final class StorefrontListViewHolderBinding implements ViewBinding {
    /**
     * Same instance as titledRecyclerView, because bind passes one cast view in for both.
     */
    private final com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView rootView;

    public final com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView titledRecyclerView;

    private StorefrontListViewHolderBinding(com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView rootView,
            com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView titledRecyclerView) {
        this.rootView = rootView;
        this.titledRecyclerView = titledRecyclerView;
    }

    @Override
    public com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView getRoot() {
        return rootView;
    }

    public static StorefrontListViewHolderBinding inflate(
            android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StorefrontListViewHolderBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false on inflate so that bind receives the custom view itself;
        // attaching is done afterwards by addView.
        android.view.View root = inflater.inflate(R.layout.storefront_list_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StorefrontListViewHolderBinding bind(
            android.view.View rootView
    ) {
        // The explicit check gives a message naming rootView, since there is no id lookup that
        // could report the problem.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here, since the layout is expected to
        // have this view as its top element.
        com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView titledRecyclerView = (com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView) rootView;

        return new StorefrontListViewHolderBinding((com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView) rootView, titledRecyclerView);
    }
}

/*
 * Binds the views of the activity_publication_items layout into typed fields, so callers reach the
 * fragment container, the app bar include and the select-all view without repeated lookups. The
 * inflate overloads inflate the layout detached, add it to the parent only when asked, and then
 * hand the root to bind. bind looks up each required child by ID in a fixed order. The first
 * lookup that returns null ends the labelled block, and the method throws with that ID's resource
 * name. Only when all three children are found is the binding built around the root cast to
 * CoordinatorLayout.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.base.presentation.view.SelectAllView;
import app.ui.binding.AppBarBinding;

public final class ActivityPublicationItemsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final AppBarBinding include;

    @NonNull
    public final SelectAllView librarySelectAll;

    private ActivityPublicationItemsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull AppBarBinding include,
            @NonNull SelectAllView librarySelectAll) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.include = include;
        this.librarySelectAll = librarySelectAll;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublicationItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the inflated root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublicationItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater use its layout params, while the false flag makes the
        // call return the layout's own root, which bind then casts.
        View root = inflater.inflate(R.layout.activity_publication_items, parent, false);
        if (attachToParent) {
            // Adding the view after inflation, rather than letting the inflater attach it, keeps
            // the inflated root as the value handed to bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublicationItemsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, when a break leaves the block, it still
        // holds the ID that was not found. For example, if fragment_container is found but include
        // is not, id equals R.id.include and the message names include.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.include;
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            // The include is wrapped in its own binding, so AppBarBinding.bind checks its
            // children, and a missing one there fails before library_select_all is looked up.
            AppBarBinding binding_include = AppBarBinding.bind(include);

            id = R.id.library_select_all;
            SelectAllView librarySelectAll = rootView.findViewById(id);
            if (librarySelectAll == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CoordinatorLayout; any other root fails
            // here with ClassCastException rather than with the missing-view message.
            return new ActivityPublicationItemsBinding((CoordinatorLayout) rootView,
                    fragmentContainer, binding_include, librarySelectAll);
        }
        // This line is reached only through a break; getResourceName turns the numeric ID into its
        // full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

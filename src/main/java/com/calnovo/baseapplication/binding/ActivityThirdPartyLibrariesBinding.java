/*
 * Gives typed, ready-made references to the views of the activity_third_party_libraries layout, so
 * callers need not look them up by id. Both inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind finds each required child by id, wraps the included toolbar
 * in an AppBarBinding and builds the immutable holder. The first id that cannot be found stops the
 * search and is reported by resource name in a NullPointerException.
 */
package com.calnovo.baseapplication.binding;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.AppBarBinding;
import com.sew.news.R;

public final class ActivityThirdPartyLibrariesBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Found under R.id.activity_third_party_libraries_rv; bind refuses to build the holder without
     * it, so it is never null here.
     */
    public final androidx.recyclerview.widget.RecyclerView activityThirdPartyLibrariesRv;

    /**
     * Nested binding made by AppBarBinding.bind from the view found under R.id.toolbar_legal, not
     * the raw view itself.
     */
    public final AppBarBinding toolbarLegal;

    private ActivityThirdPartyLibrariesBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            androidx.recyclerview.widget.RecyclerView activityThirdPartyLibrariesRv,
            AppBarBinding toolbarLegal) {
        this.rootView = rootView;
        this.activityThirdPartyLibrariesRv = activityThirdPartyLibrariesRv;
        this.toolbarLegal = toolbarLegal;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityThirdPartyLibrariesBinding inflate(
            android.view.LayoutInflater inflater) {
        // With no parent, the inflated root is left detached and its layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    public static ActivityThirdPartyLibrariesBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand afterwards, so bind always
        // receives the layout's own root rather than the parent; attachToParent true with a null
        // parent fails at addView.
        android.view.View root = inflater.inflate(R.layout.activity_third_party_libraries, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityThirdPartyLibrariesBinding bind(
            android.view.View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.activity_third_party_libraries_rv;
            androidx.recyclerview.widget.RecyclerView activityThirdPartyLibrariesRv = rootView.findViewById(id);
            if (activityThirdPartyLibrariesRv == null) {
                break missingId;
            }
            id = R.id.toolbar_legal;
            android.view.View toolbarLegal = rootView.findViewById(id);
            if (toolbarLegal == null) {
                break missingId;
            }
            AppBarBinding binding_toolbarLegal = AppBarBinding.bind(toolbarLegal);

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException here, after both lookups have passed.
            return new ActivityThirdPartyLibrariesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, activityThirdPartyLibrariesRv,
                    binding_toolbarLegal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives a typed reference to the single list of the filter_issues_option_fragment layout. The
 * inflate overloads build the view tree and pass its root to bind. bind finds the RecyclerView by
 * id and wraps it with the root in an immutable holder, or throws a NullPointerException naming
 * the id when it is missing.
 */
package com.calnovo.baseapplication.binding;

import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class FilterIssuesOptionFragmentBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Only child exposed; bind guarantees it is non-null in any holder it returns.
     */
    public final androidx.recyclerview.widget.RecyclerView filterRecyclerItems;

    private FilterIssuesOptionFragmentBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            androidx.recyclerview.widget.RecyclerView filterRecyclerItems) {
        this.rootView = rootView;
        this.filterRecyclerItems = filterRecyclerItems;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static FilterIssuesOptionFragmentBinding inflate(
            android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterIssuesOptionFragmentBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false here and is done by addView below, so bind gets the layout root;
        // attachToParent true needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.filter_issues_option_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterIssuesOptionFragmentBinding bind(
            android.view.View rootView) {
        // Breaks out of the block with the id of the missing view.
        int id;
        // With one lookup, the block either returns a holder or exits with id set to
        // R.id.filter_recycler_items.
        missingId: {
            id = R.id.filter_recycler_items;
            androidx.recyclerview.widget.RecyclerView filterRecyclerItems = rootView.findViewById(id);
            if (filterRecyclerItems == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new FilterIssuesOptionFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, filterRecyclerItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

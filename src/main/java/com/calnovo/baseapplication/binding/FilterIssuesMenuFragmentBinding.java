/*
 * Gives typed references to the apply button, guideline, separator and option list of the
 * filter_issues_menu_fragment layout. The inflate overloads build the view tree from the resource
 * and pass its root to bind. bind looks up the four children in a fixed order and builds the
 * immutable holder only when all of them exist. The first null lookup ends the labelled block and
 * leads to a NullPointerException carrying that view's resource name, so callers never receive a
 * holder with a null field.
 */
package com.calnovo.baseapplication.binding;

import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class FilterIssuesMenuFragmentBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Plain Button found under R.id.apply_button; click handling is not set up by this class.
     */
    public final android.widget.Button applyButton;

    /**
     * ConstraintLayout Guideline from R.id.bottom_guideline; it is exposed even though it draws
     * nothing, so callers can move it at runtime.
     */
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;

    /**
     * Plain View under R.id.bottom_separator, kept at base View type since only its presence is
     * checked.
     */
    public final android.view.View bottomSeparator;

    public final androidx.recyclerview.widget.RecyclerView filterRecyclerMenu;

    private FilterIssuesMenuFragmentBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            android.widget.Button applyButton,
            androidx.constraintlayout.widget.Guideline bottomGuideline,
            android.view.View bottomSeparator,
            androidx.recyclerview.widget.RecyclerView filterRecyclerMenu) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.bottomGuideline = bottomGuideline;
        this.bottomSeparator = bottomSeparator;
        this.filterRecyclerMenu = filterRecyclerMenu;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static FilterIssuesMenuFragmentBinding inflate(
            android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterIssuesMenuFragmentBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches through the inflater, so root is always the layout's own top
        // view and bind can cast it.
        android.view.View root = inflater.inflate(R.layout.filter_issues_menu_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterIssuesMenuFragmentBinding bind(
            android.view.View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            // Checks run apply button, guideline, separator, recycler; if the button and the
            // recycler are both absent, the message names apply_button.
            id = R.id.apply_button;
            android.widget.Button applyButton = rootView.findViewById(id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.bottom_guideline;
            androidx.constraintlayout.widget.Guideline bottomGuideline = rootView.findViewById(id);
            if (bottomGuideline == null) {
                break missingId;
            }
            id = R.id.bottom_separator;
            android.view.View bottomSeparator = rootView.findViewById(id);
            if (bottomSeparator == null) {
                break missingId;
            }
            id = R.id.filter_recycler_menu;
            androidx.recyclerview.widget.RecyclerView filterRecyclerMenu = rootView.findViewById(id);
            if (filterRecyclerMenu == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after every lookup has passed, so a wrong
            // root type shows up as ClassCastException, not as a missing-view error.
            return new FilterIssuesMenuFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, applyButton, bottomGuideline,
                    bottomSeparator, filterRecyclerMenu);
        }
        // id still holds the value set just before the failed lookup, which is how the message
        // names the right view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the dropdown_navigation_item layout, a ConstraintLayout row with an arrow image, a label,
 * a guideline, and title and subtitle texts, so code can reach each view through a field. inflate
 * builds the view detached from the parent, optionally attaches it, and then calls bind to resolve
 * all five children by ID. Every child is required: bind checks them in the order arrow, label,
 * guideline, subtitle, title, and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.sew.news.R;

public final class DropdownNavigationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dropdownArrow;

    @NonNull
    public final TextView dropdownLabel;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView title;

    private DropdownNavigationItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView dropdownArrow, @NonNull TextView dropdownLabel,
            @NonNull Guideline guideline, @NonNull MaterialTextView subtitle,
            @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.dropdownArrow = dropdownArrow;
        this.dropdownLabel = dropdownLabel;
        this.guideline = guideline;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropdownNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the row is returned without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropdownNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dropdown_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropdownNavigationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup assigns id first, so the shared failure path after the block can report
            // the view that was missing.
            id = R.id.dropdownArrow;
            ImageView dropdownArrow = rootView.findViewById(id);
            if (dropdownArrow == null) {
                break missingId;
            }

            id = R.id.dropdownLabel;
            TextView dropdownLabel = rootView.findViewById(id);
            if (dropdownLabel == null) {
                break missingId;
            }

            // A Guideline is a view too, so it is found by ID like the visible children and must
            // be present.
            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.subtitle;
            MaterialTextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // The title ID comes from another package's R class rather than the app's own, so the
            // lookup matches whichever view in this layout carries that ID value.
            id = com.facebook.R.id.title;
            MaterialTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root cast requires the layout's root
            // to be a ConstraintLayout.
            return new DropdownNavigationItemBinding((ConstraintLayout) rootView, dropdownArrow,
                    dropdownLabel, guideline, subtitle, title);
        }
        // The resource name is resolved from id. For example, a row lacking subtitle yields a
        // message ending in the subtitle's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the select_all_view layout, a ConstraintLayout root holding one AppCompatCheckBox. inflate
 * creates the layout detached, attaches it to the parent only when asked, and then calls bind.
 * bind requires the select_all checkbox and throws a NullPointerException naming it when it is
 * absent. The root is stored both as rootView and as selectAllRoot.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class SelectAllViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox selectAll;

    /**
     * The same object as rootView; bind takes it from the root without a lookup.
     */
    @NonNull
    public final ConstraintLayout selectAllRoot;

    private SelectAllViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox selectAll, @NonNull ConstraintLayout selectAllRoot) {
        this.rootView = rootView;
        this.selectAll = selectAll;
        this.selectAllRoot = selectAllRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectAllViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the view is returned without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectAllViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_all_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectAllViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required lookup; id is set first so the failure path can name it.
            id = R.id.select_all;
            AppCompatCheckBox selectAll = rootView.findViewById(id);
            if (selectAll == null) {
                break missingId;
            }

            // The cast happens after the checkbox lookup, so a root of the wrong type fails with
            // ClassCastException only once the checkbox has been found.
            ConstraintLayout selectAllRoot = (ConstraintLayout) rootView;

            return new SelectAllViewBinding((ConstraintLayout) rootView, selectAll, selectAllRoot);
        }
        // Reached only when select_all is missing, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

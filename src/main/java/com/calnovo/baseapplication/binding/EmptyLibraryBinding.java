/*
 * Binds the empty_library layout, a ConstraintLayout holding an image, a title, a message and a
 * call-to-action button, positioned with guidelines and a barrier. inflate inflates the layout
 * without attaching it, optionally adds it to the parent, and then calls bind. bind finds eleven
 * children by ID in a fixed order. Any missing child ends the labelled block and produces a
 * NullPointerException naming its resource. When all children are present, the binding is built
 * with the root stored both as rootView and as viewEmptyLibraryId.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class EmptyLibraryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is looked up and required like any other child, so removing it from the layout
     * makes bind throw.
     */
    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final Guideline bottomGuide;

    /**
     * Typed as the app's own button class, so the view with button_cta_empty_library must be that
     * class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final CalnovoConversionButton buttonCtaEmptyLibrary;

    @NonNull
    public final ImageView ivEmptyLibrary;

    @NonNull
    public final Guideline leftGuide;

    @NonNull
    public final Guideline leftGuideCta;

    @NonNull
    public final Guideline rightGuide;

    @NonNull
    public final Guideline rightGuideCta;

    @NonNull
    public final Guideline topGuide;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Refers to the same object as rootView; bind does no lookup for it.
     */
    @NonNull
    public final ConstraintLayout viewEmptyLibraryId;

    private EmptyLibraryBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier bottomBarrier, @NonNull Guideline bottomGuide,
            @NonNull CalnovoConversionButton buttonCtaEmptyLibrary, @NonNull ImageView ivEmptyLibrary,
            @NonNull Guideline leftGuide, @NonNull Guideline leftGuideCta,
            @NonNull Guideline rightGuide, @NonNull Guideline rightGuideCta,
            @NonNull Guideline topGuide, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
            @NonNull ConstraintLayout viewEmptyLibraryId) {
        this.rootView = rootView;
        this.bottomBarrier = bottomBarrier;
        this.bottomGuide = bottomGuide;
        this.buttonCtaEmptyLibrary = buttonCtaEmptyLibrary;
        this.ivEmptyLibrary = ivEmptyLibrary;
        this.leftGuide = leftGuide;
        this.leftGuideCta = leftGuideCta;
        this.rightGuide = rightGuide;
        this.rightGuideCta = rightGuideCta;
        this.topGuide = topGuide;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewEmptyLibraryId = viewEmptyLibraryId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater use its layout params, while the false flag keeps the
        // returned view as the layout root, which bind needs for its casts.
        View root = inflater.inflate(R.layout.empty_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyLibraryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, so when several children are missing, the message names
            // only the earliest. For example, bottom_barrier is reported before tv_title.
            id = R.id.bottom_barrier;
            Barrier bottomBarrier = rootView.findViewById(id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = R.id.bottom_guide;
            Guideline bottomGuide = rootView.findViewById(id);
            if (bottomGuide == null) {
                break missingId;
            }

            // The button lookup sits between two guidelines in the order, so a missing button is
            // reported only after bottom_barrier and bottom_guide have been found.
            id = R.id.button_cta_empty_library;
            CalnovoConversionButton buttonCtaEmptyLibrary = rootView.findViewById(id);
            if (buttonCtaEmptyLibrary == null) {
                break missingId;
            }

            id = R.id.iv_empty_library;
            ImageView ivEmptyLibrary = rootView.findViewById(id);
            if (ivEmptyLibrary == null) {
                break missingId;
            }

            // All four side guidelines are required; removing any one of them from the layout
            // makes bind throw even though the others are found.
            id = R.id.left_guide;
            Guideline leftGuide = rootView.findViewById(id);
            if (leftGuide == null) {
                break missingId;
            }

            id = R.id.left_guide_cta;
            Guideline leftGuideCta = rootView.findViewById(id);
            if (leftGuideCta == null) {
                break missingId;
            }

            id = R.id.right_guide;
            Guideline rightGuide = rootView.findViewById(id);
            if (rightGuide == null) {
                break missingId;
            }

            id = R.id.right_guide_cta;
            Guideline rightGuideCta = rootView.findViewById(id);
            if (rightGuideCta == null) {
                break missingId;
            }

            // top_guide is checked after the side guidelines, so it is reported only when those
            // four are present.
            id = R.id.top_guide;
            Guideline topGuide = rootView.findViewById(id);
            if (topGuide == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is reused rather than looked up, so this step cannot fail on a missing view
            // and sits after the last lookup.
            ConstraintLayout viewEmptyLibraryId = (ConstraintLayout) rootView;

            // The root cast requires the layout root to be a ConstraintLayout; the same object
            // becomes both rootView and viewEmptyLibraryId.
            return new EmptyLibraryBinding((ConstraintLayout) rootView, bottomBarrier, bottomGuide,
                    buttonCtaEmptyLibrary, ivEmptyLibrary, leftGuide, leftGuideCta, rightGuide,
                    rightGuideCta, topGuide, tvMessage, tvTitle, viewEmptyLibraryId);
        }
        // Only the break path reaches this line, with id holding the ID of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

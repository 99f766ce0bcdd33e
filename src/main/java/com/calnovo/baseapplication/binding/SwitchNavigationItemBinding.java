/*
 * Keeps typed references to the views of the switch_navigation_item layout: a title, a subtitle, a
 * Material switch and a guideline inside a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind finds each child by ID in a fixed order and then casts the root. A
 * missing child raises an exception naming its ID, so a returned binding always has all four
 * views.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.sew.news.R;

public final class SwitchNavigationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Guideline is an invisible positioning helper; holding it lets code move
     * the guide, and bind still requires it to exist.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final MaterialTextView subtitle;

    /**
     * Material switch whose checked state is read and set through this reference; bind does not
     * touch its state.
     */
    @NonNull
    public final SwitchMaterial switchBtn;

    @NonNull
    public final MaterialTextView title;

    private SwitchNavigationItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull Guideline guideline, @NonNull MaterialTextView subtitle,
                                        @NonNull SwitchMaterial switchBtn, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.subtitle = subtitle;
        this.switchBtn = switchBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds to parent only when attachToParent is true, so
        // bind gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.switch_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchNavigationItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by name.
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was missing.
        missingId: {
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

            id = R.id.switchBtn;
            SwitchMaterial switchBtn = rootView.findViewById(id);
            if (switchBtn == null) {
                break missingId;
            }

            // This ID comes from com.facebook.R by full name, while the others come from the
            // imported R; findViewById matches only the integer value in the inflated tree.
            id = com.facebook.R.id.title;
            MaterialTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Argument order must match the constructor; subtitle and title share a type, so
            // swapping them would compile but bind the wrong text views.
            return new SwitchNavigationItemBinding((ConstraintLayout) rootView, guideline, subtitle,
                    switchBtn, title);
        }
        // Only reached via break; the resource name of id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Keeps typed references to the title_section_preferences_item layout, which bind resolves to its
 * RelativeLayout root and one text view. inflate creates the tree and calls bind, which casts the
 * root, finds the text by ID, and throws with the resource name if that view is absent.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class TitleSectionPreferencesItemBinding implements ViewBinding {
    /**
     * Same object as titleSectionPreferencesItem; bind passes the one cast root for both
     * parameters.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout titleSectionPreferencesItem;

    @NonNull
    public final TextView titleSectionText;

    private TitleSectionPreferencesItemBinding(@NonNull RelativeLayout rootView,
                                               @NonNull RelativeLayout titleSectionPreferencesItem,
                                               @NonNull TextView titleSectionText) {
        this.rootView = rootView;
        this.titleSectionPreferencesItem = titleSectionPreferencesItem;
        this.titleSectionText = titleSectionText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleSectionPreferencesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleSectionPreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent by hand only when attachToParent is true, so bind always
        // receives the layout root itself.
        View root = inflater.inflate(R.layout.title_section_preferences_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleSectionPreferencesItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; after a break it still names the view that was not found.
        int id;
        missingId: {
            // The root is this item view, so it needs no lookup; a root that is not a
            // RelativeLayout throws ClassCastException before the text lookup.
            RelativeLayout titleSectionPreferencesItem = (RelativeLayout) rootView;

            id = R.id.title_section_text;
            TextView titleSectionText = rootView.findViewById(id);
            if (titleSectionText == null) {
                break missingId;
            }

            // Reached only when title_section_text was found; the root is passed twice, once as
            // the root and once as the item field.
            return new TitleSectionPreferencesItemBinding((RelativeLayout) rootView,
                    titleSectionPreferencesItem, titleSectionText);
        }
        // Reached only through the break; converts id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds one row of the international_stores_recycler_item layout: a country icon, a radio button
 * and a country name inside a RelativeLayout root. inflate inflates the row without attaching it,
 * adds it to the parent only when attachToParent is true, and returns the result of bind. bind
 * requires all three children, checking the icon, the radio button and the name in that order. It
 * throws a NullPointerException with the resource name of the first one it cannot find.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.sew.news.R;
import androidx.viewbinding.ViewBinding;

public final class InternationalStoresRecyclerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCountryIcon;

    @NonNull
    public final MaterialRadioButton radio;

    @NonNull
    public final TextView tvNewsstandCountryName;

    private InternationalStoresRecyclerItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCountryIcon, @NonNull MaterialRadioButton radio,
            @NonNull TextView tvNewsstandCountryName) {
        this.rootView = rootView;
        this.ivCountryIcon = ivCountryIcon;
        this.radio = radio;
        this.tvNewsstandCountryName = tvNewsstandCountryName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InternationalStoresRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the row is returned without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InternationalStoresRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.international_stores_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InternationalStoresRecyclerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each lookup lets the single failure path after the block name
            // whichever child was missing.
            id = R.id.iv_country_icon;
            ImageView ivCountryIcon = rootView.findViewById(id);
            if (ivCountryIcon == null) {
                break missingId;
            }

            // The radio ID is taken from another package's R class, so the layout's radio button
            // must carry that ID value for the lookup to succeed.
            id = com.facebook.R.id.radio;
            MaterialRadioButton radio = rootView.findViewById(id);
            if (radio == null) {
                break missingId;
            }

            id = R.id.tv_newsstand_country_name;
            TextView tvNewsstandCountryName = rootView.findViewById(id);
            if (tvNewsstandCountryName == null) {
                break missingId;
            }

            // All three lookups have passed; the root cast requires the row's root to be a
            // RelativeLayout.
            return new InternationalStoresRecyclerItemBinding((RelativeLayout) rootView,
                    ivCountryIcon, radio, tvNewsstandCountryName);
        }
        // For example, a row without tv_newsstand_country_name reaches this line with id set to
        // that ID, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

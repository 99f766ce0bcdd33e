/*
 * Binds the fragment_storefront layout, whose RelativeLayout root holds a RecyclerView, a
 * SwipeRefreshLayout and an error view. inflate creates the layout detached, optionally adds it to
 * the given parent, and then calls bind. bind looks up the list, the refresh layout and the error
 * view in that order, and wraps the error view in its own ErrorViewBinding. It throws a
 * NullPointerException naming the first ID that is absent.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class FragmentStorefrontBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the root RelativeLayout itself, the same object as rootView; bind performs no lookup
     * for it.
     */
    @NonNull
    public final RelativeLayout coordinatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ErrorViewBinding viewstubErrorView;

    private FragmentStorefrontBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout coordinatorLayout, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ErrorViewBinding viewstubErrorView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewstubErrorView = viewstubErrorView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStorefrontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStorefrontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the layout root, so bind's RelativeLayout
        // casts apply to it and not to the parent.
        View root = inflater.inflate(R.layout.fragment_storefront, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStorefrontBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root by a cast before any lookup, so a root of another type fails
            // here with ClassCastException rather than with the missing-view message.
            RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The refresh layout is checked after the list, so when both are missing the message
            // names recycler_view.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Required like the other children; if it is absent, id already holds
            // viewstub_error_view for the message.
            id = R.id.viewstub_error_view;
            View viewstubErrorView = rootView.findViewById(id);
            if (viewstubErrorView == null) {
                break missingId;
            }
            // ErrorViewBinding.bind checks the error view's own children, so a failure inside it
            // throws from that call instead of reaching the missing-ID path below.
            ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

            return new FragmentStorefrontBinding((RelativeLayout) rootView, coordinatorLayout,
                    recyclerView, swipeRefreshLayout, binding_viewstubErrorView);
        }
        // id still holds the ID of the lookup that returned null. For example, it is recycler_view
        // when the list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

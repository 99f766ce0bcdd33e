/*
 * Keeps typed references to the views of the activity_bundle_thank_you layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind can also wrap a tree inflated elsewhere. It resolves each child by ID and wraps the toolbar
 * child in its own AppBarBinding before building the immutable holder. If a required child is
 * absent, construction stops with an exception that names the missing ID.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AppBarBinding;
import com.sew.news.R;

public final class ActivityBundleThankYouBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind passes the same object for
     * activityThankYou, so both fields refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activityThankYou;

    /**
     * Nested binding built by AppBarBinding.bind on the view found under toolbar_thank_you, so the
     * toolbar's own children are reached through this object rather than through fields here.
     */
    @NonNull
    public final AppBarBinding toolbarThankYou;

    @NonNull
    public final TextView tvReadyMessage;

    @NonNull
    public final TextView tvWelcomeMessage;

    @NonNull
    public final Button tyExploreButton;

    private ActivityBundleThankYouBinding(@NonNull RelativeLayout rootView,
                                          @NonNull RelativeLayout activityThankYou,
                                          @NonNull AppBarBinding toolbarThankYou,
                                          @NonNull TextView tvReadyMessage,
                                          @NonNull TextView tvWelcomeMessage,
                                          @NonNull Button tyExploreButton) {
        this.rootView = rootView;
        this.activityThankYou = activityThankYou;
        this.toolbarThankYou = toolbarThankYou;
        this.tvReadyMessage = tvReadyMessage;
        this.tvWelcomeMessage = tvWelcomeMessage;
        this.tyExploreButton = tyExploreButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBundleThankYouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBundleThankYouBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so the returned
        // view is the layout's own root, which bind requires, rather than the parent; parent is
        // still passed so the layout's params can be generated for it.
        View root = inflater.inflate(R.layout.activity_bundle_thank_you, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBundleThankYouBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by name.
        int id;
        // Each step stores its ID in id before searching, so a break leaves id holding exactly the
        // ID that was not found; only a pass with every lookup succeeding reaches the return.
        missingId: {
            // The root itself is this view, so no lookup is needed; passing a root that is not a
            // RelativeLayout fails here with ClassCastException.
            RelativeLayout activityThankYou = (RelativeLayout) rootView;

            id = R.id.toolbar_thank_you;
            View toolbarThankYou = rootView.findViewById(id);
            if (toolbarThankYou == null) {
                break missingId;
            }
            AppBarBinding binding_toolbarThankYou = AppBarBinding.bind(toolbarThankYou);

            id = R.id.tv_ready_message;
            TextView tvReadyMessage = rootView.findViewById(id);
            if (tvReadyMessage == null) {
                break missingId;
            }

            id = R.id.tv_welcome_message;
            TextView tvWelcomeMessage = rootView.findViewById(id);
            if (tvWelcomeMessage == null) {
                break missingId;
            }

            id = R.id.ty_explore_button;
            Button tyExploreButton = rootView.findViewById(id);
            if (tyExploreButton == null) {
                break missingId;
            }

            return new ActivityBundleThankYouBinding((RelativeLayout) rootView, activityThankYou,
                    binding_toolbarThankYou, tvReadyMessage, tvWelcomeMessage, tyExploreButton);
        }
        // Reached only through a break; turns the numeric ID into its package:type/entry resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

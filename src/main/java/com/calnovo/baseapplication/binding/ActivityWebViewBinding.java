/*
 * Gives typed access to the web view screen: an app bar binding and a WebView, found by id under a
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind, which looks up
 * each view and throws NullPointerException naming the first id it cannot find. The constructor is
 * private, so instances come only from bind.
 */
package com.calnovo.baseapplication.binding;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.AppBarBinding;
import com.sew.news.R;

/**
 * Binding for activity_web_view.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * A nested binding for the included app bar rather than a plain view.
     */
    public final AppBarBinding toolbarWv;

    public final android.webkit.WebView webview;

    private ActivityWebViewBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            AppBarBinding toolbarWv, android.webkit.WebView webview) {
        this.rootView = rootView;
        this.toolbarWv = toolbarWv;
        this.webview = webview;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityWebViewBinding inflate(android.view.LayoutInflater inflater
    ) {
        // Without a parent the root is only inflated, never attached.
        return inflate(inflater, null, false);
    }

    public static ActivityWebViewBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added only if attachToParent is true, which then
        // needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            // Adding the root after inflating unattached keeps the root as the returned view,
            // since inflating with attach set returns the parent instead.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewBinding bind(android.view.View rootView
    ) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // The app bar is checked and bound before the WebView, so a broken toolbar include throws
        // before a missing webview is noticed.
        missingId: {
            id = R.id.toolbar_wv;
            // findViewById searches the whole tree under the root, so these views need not be its
            // direct children.
            android.view.View toolbarWv = rootView.findViewById(id);
            if (toolbarWv == null) {
                break missingId;
            }
            AppBarBinding binding_toolbarWv = AppBarBinding.bind(toolbarWv);
            id = R.id.webview;
            android.webkit.WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws.
            return new ActivityWebViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, binding_toolbarWv, webview
            );
        }
        // id names the view whose lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without the WebView leaves id at R.id.webview, and the message
        // names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed references to the list, pull-to-refresh container, app bar and error view of the
 * activity_toc_list layout. The inflate overloads build the view tree and hand its root to bind,
 * which looks up four children in a fixed order. It wraps the app bar and the error view in their
 * own nested bindings before building the holder. If any lookup returns null, bind stops at once
 * and throws a NullPointerException naming that id, so no partly filled holder is ever returned.
 */
package com.calnovo.baseapplication.binding;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.AppBarBinding;
import com.sew.news.R;

public final class ActivityTocListBinding implements ViewBinding {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The SwipeRefreshLayout found under R.id.swipe_refresh_layout, exposed as-is for callers to
     * drive the refresh indicator.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    public final AppBarBinding toolbarIssueList;

    /**
     * Nested ErrorViewBinding built from the view under R.id.viewstub_error_view; bind requires
     * that view to be present when it runs.
     */
    public final ErrorViewBinding viewstubErrorView;

    private ActivityTocListBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
            AppBarBinding toolbarIssueList, ErrorViewBinding viewstubErrorView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarIssueList = toolbarIssueList;
        this.viewstubErrorView = viewstubErrorView;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityTocListBinding inflate(android.view.LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    public static ActivityTocListBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // Attach is always false on inflate so that the returned root is the layout itself; the
        // optional attach happens by addView, which needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.activity_toc_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTocListBinding bind(android.view.View rootView
    ) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Lookups run recycler, refresh layout, toolbar, error view; with both the toolbar and the
        // error view missing, the error names toolbar_issue_list because it is checked first.
        missingId: {
            id = R.id.recycler_view;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.toolbar_issue_list;
            android.view.View toolbarIssueList = rootView.findViewById(id);
            if (toolbarIssueList == null) {
                break missingId;
            }
            // The nested binding is built straight after its view is found, before the next
            // lookup, so it sees only the included subtree.
            AppBarBinding binding_toolbarIssueList = AppBarBinding.bind(toolbarIssueList);
            id = R.id.viewstub_error_view;
            android.view.View viewstubErrorView = rootView.findViewById(id);
            if (viewstubErrorView == null) {
                break missingId;
            }
            ErrorViewBinding binding_viewstubErrorView = ErrorViewBinding.bind(viewstubErrorView);

            // The root must be a CoordinatorLayout or this cast throws ClassCastException after
            // all four lookups succeed.
            return new ActivityTocListBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, recyclerView,
                    swipeRefreshLayout, binding_toolbarIssueList, binding_viewstubErrorView);
        }
        // Turns the numeric id left in id by the failed step into its readable resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed references to the cover image and the two text labels of the
 * issue_recycler_item_horizontal layout, whose root is a card. The inflate overloads build the
 * view tree and pass its root to bind. bind casts the root to a card first, then finds the three
 * children in a fixed order, and returns a holder only when all exist. A missing child causes a
 * NullPointerException naming that id.
 */
package com.calnovo.baseapplication.binding;

import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class IssueRecyclerItemHorizontalBinding implements ViewBinding {
    private final com.google.android.material.card.MaterialCardView rootView;

    /**
     * Same object as rootView, because bind passes the root in for both; getRoot() and issueCard
     * return one card.
     */
    public final com.google.android.material.card.MaterialCardView issueCard;

    /**
     * ImageView under R.id.iv_cover; nothing here loads an image into it.
     */
    public final android.widget.ImageView ivCover;

    /**
     * TextView under R.id.tv_issue_name, checked second in bind.
     */
    public final android.widget.TextView tvIssueName;

    public final android.widget.TextView tvPublicationName;

    private IssueRecyclerItemHorizontalBinding(com.google.android.material.card.MaterialCardView rootView,
            com.google.android.material.card.MaterialCardView issueCard, android.widget.ImageView ivCover,
            android.widget.TextView tvIssueName,
            android.widget.TextView tvPublicationName) {
        this.rootView = rootView;
        this.issueCard = issueCard;
        this.ivCover = ivCover;
        this.tvIssueName = tvIssueName;
        this.tvPublicationName = tvPublicationName;
    }

    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    public static IssueRecyclerItemHorizontalBinding inflate(
            android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IssueRecyclerItemHorizontalBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false on inflate; the optional attach is done by addView, which needs a
        // non-null parent.
        android.view.View root = inflater.inflate(R.layout.issue_recycler_item_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IssueRecyclerItemHorizontalBinding bind(android.view.View rootView
    ) {
        // The root view is the issue card itself.
        com.google.android.material.card.MaterialCardView issueCard = (com.google.android.material.card.MaterialCardView) rootView;

        // Breaks out of the block with the id of the first missing view.
        int id;
        // Order is cover, issue name, publication name; if the cover and a label are both absent,
        // the message names iv_cover.
        missingId: {
            id = R.id.iv_cover;
            android.widget.ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_issue_name;
            android.widget.TextView tvIssueName = rootView.findViewById(id);
            if (tvIssueName == null) {
                break missingId;
            }
            id = R.id.tv_publication_name;
            android.widget.TextView tvPublicationName = rootView.findViewById(id);
            if (tvPublicationName == null) {
                break missingId;
            }

            // This second cast of the same root cannot fail once the earlier cast has passed.
            return new IssueRecyclerItemHorizontalBinding((com.google.android.material.card.MaterialCardView) rootView, issueCard, ivCover,
                    tvIssueName, tvPublicationName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

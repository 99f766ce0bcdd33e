/*
 * Gives typed references to the placeholder pieces of the issue_recycler_item_ghost_mode layout:
 * two guidelines and three plain views for cover and names, inside a card root. The inflate
 * overloads build the view tree and pass its root to bind. bind checks five ids in a fixed order
 * and builds the holder only if all are found. StorefrontTopSellersGhostModeBinding calls this
 * bind six times on included copies of the layout, so a missing id here also fails that outer
 * bind.
 */
package com.calnovo.baseapplication.binding;

import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class IssueRecyclerItemGhostModeBinding implements ViewBinding {
    private final com.google.android.material.card.MaterialCardView rootView;

    /**
     * Guideline found under R.id.eighty; exposed so its position can be read or changed.
     */
    public final androidx.constraintlayout.widget.Guideline eighty;

    /**
     * Kept at base View type: the placeholder is only located, not treated as text.
     */
    public final android.view.View issueName;

    /**
     * Cover placeholder under R.id.publication_cover, again a plain View with no image type
     * assumed.
     */
    public final android.view.View publicationCover;

    public final android.view.View publicationName;

    /**
     * Guideline found under R.id.sixty, the last id checked by bind.
     */
    public final androidx.constraintlayout.widget.Guideline sixty;

    private IssueRecyclerItemGhostModeBinding(com.google.android.material.card.MaterialCardView rootView,
            androidx.constraintlayout.widget.Guideline eighty, android.view.View issueName,
            android.view.View publicationCover, android.view.View publicationName,
            androidx.constraintlayout.widget.Guideline sixty) {
        this.rootView = rootView;
        this.eighty = eighty;
        this.issueName = issueName;
        this.publicationCover = publicationCover;
        this.publicationName = publicationName;
        this.sixty = sixty;
    }

    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    public static IssueRecyclerItemGhostModeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IssueRecyclerItemGhostModeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so the card itself is the root that bind casts; attaching is
        // done afterwards by addView.
        android.view.View root = inflater.inflate(R.layout.issue_recycler_item_ghost_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IssueRecyclerItemGhostModeBinding bind(android.view.View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Order is eighty, issue_name, publication_cover, publication_name, sixty; if issue_name
        // and sixty are both missing, the message names issue_name.
        missingId: {
            id = R.id.eighty;
            androidx.constraintlayout.widget.Guideline eighty = rootView.findViewById(id);
            if (eighty == null) {
                break missingId;
            }
            id = R.id.issue_name;
            // findViewById searches the whole subtree below rootView, so the view may sit at any
            // depth inside the card.
            android.view.View issueName = rootView.findViewById(id);
            if (issueName == null) {
                break missingId;
            }
            id = R.id.publication_cover;
            android.view.View publicationCover = rootView.findViewById(id);
            if (publicationCover == null) {
                break missingId;
            }
            id = R.id.publication_name;
            android.view.View publicationName = rootView.findViewById(id);
            if (publicationName == null) {
                break missingId;
            }
            id = R.id.sixty;
            androidx.constraintlayout.widget.Guideline sixty = rootView.findViewById(id);
            if (sixty == null) {
                break missingId;
            }

            // The root must be a MaterialCardView; a different root type throws ClassCastException
            // after all five lookups succeed.
            return new IssueRecyclerItemGhostModeBinding((com.google.android.material.card.MaterialCardView) rootView, eighty, issueName,
                    publicationCover, publicationName, sixty);
        }
        // Resolves the numeric id of the failed step into a resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

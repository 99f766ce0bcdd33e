/*
 * Gives typed references to the text and icon of the item_aycr_perk layout. The inflate overloads
 * build the view tree from the resource and pass its root to bind. bind finds both children by id,
 * stops with a NullPointerException naming the first one that is missing, and otherwise returns an
 * immutable holder around the ConstraintLayout root.
 */
package com.calnovo.baseapplication.binding;

import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class ItemAycrPerkBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * TextView under R.id.perkText; bind sets no text on it.
     */
    public final android.widget.TextView perkText;

    /**
     * ImageView under R.id.verifiedImg, the second and last id checked.
     */
    public final android.widget.ImageView verifiedImg;

    private ItemAycrPerkBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            android.widget.TextView perkText, android.widget.ImageView verifiedImg) {
        this.rootView = rootView;
        this.perkText = perkText;
        this.verifiedImg = verifiedImg;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAycrPerkBinding inflate(android.view.LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    public static ItemAycrPerkBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that bind receives the item's own root; attachToParent
        // true needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.item_aycr_perk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAycrPerkBinding bind(android.view.View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            // If both views are missing, only perkText is reported, because its check comes first.
            id = R.id.perkText;
            android.widget.TextView perkText = rootView.findViewById(id);
            if (perkText == null) {
                break missingId;
            }
            id = R.id.verifiedImg;
            android.widget.ImageView verifiedImg = rootView.findViewById(id);
            if (verifiedImg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemAycrPerkBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, perkText, verifiedImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

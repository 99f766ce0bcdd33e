/*
 * Gives typed references to the placeholder titles, view-all links and six thin article blocks of
 * the storefront_top_sellers_ghost_mode layout. Each article block is an included
 * issue_recycler_item_ghost_mode layout, so bind wraps it in an IssueRecyclerItemGhostModeBinding
 * whose own bind can throw for its inner ids. The inflate overloads build the view tree and hand
 * its root to bind. bind checks ten ids in alphabetical order, also exposes the root under its own
 * field, and throws a NullPointerException naming the first missing id.
 */
package com.calnovo.baseapplication.binding;

import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class StorefrontTopSellersGhostModeBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Plain View under R.id.featured_title; bind finds it first of all the ids.
     */
    public final android.view.View featuredTitle;

    /**
     * Placeholder for a view-all link, kept at base View type because only its presence is
     * checked.
     */
    public final android.view.View featuredViewAll;

    /**
     * Nested ghost-item binding; its guidelines and placeholders are reached through it, not
     * looked up again here.
     */
    public final com.calnovo.baseapplication.binding.IssueRecyclerItemGhostModeBinding
            fifthThinFeatureArticle;

    public final com.calnovo.baseapplication.binding.IssueRecyclerItemGhostModeBinding
            firstThinFeatureArticle;

    public final com.calnovo.baseapplication.binding.IssueRecyclerItemGhostModeBinding
            fourthThinFeatureArticle;

    public final com.calnovo.baseapplication.binding.IssueRecyclerItemGhostModeBinding
            secondThinFeatureArticle;

    public final com.calnovo.baseapplication.binding.IssueRecyclerItemGhostModeBinding
            sixthThinFeatureArticle;

    /**
     * Same object as rootView, because bind casts the root itself into this field instead of
     * looking up a child.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout storefrontTopSellersGhostModeId;

    public final com.calnovo.baseapplication.binding.IssueRecyclerItemGhostModeBinding
            thirdThinFeatureArticle;

    /**
     * Plain View under R.id.top_sellers_title, the second-to-last id checked.
     */
    public final android.view.View topSellersTitle;

    /**
     * Plain View under R.id.top_sellers_view_all, the last id checked before the holder is built.
     */
    public final android.view.View topSellersViewAll;

    /**
     * Parameters follow field name order, so fifth, first, fourth, second and sixth come before
     * the root alias and third; all six blocks share one type, so a swapped argument still
     * compiles.
     */
    private StorefrontTopSellersGhostModeBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            android.view.View featuredTitle, android.view.View featuredViewAll,
            com.calnovo.baseapplication.binding.IssueRecyclerItemGhostModeBinding
                    fifthThinFeatureArticle,
            com.calnovo.baseapplication.binding.IssueRecyclerItemGhostModeBinding
                    firstThinFeatureArticle,
            com.calnovo.baseapplication.binding.IssueRecyclerItemGhostModeBinding
                    fourthThinFeatureArticle,
            com.calnovo.baseapplication.binding.IssueRecyclerItemGhostModeBinding
                    secondThinFeatureArticle,
            com.calnovo.baseapplication.binding.IssueRecyclerItemGhostModeBinding
                    sixthThinFeatureArticle,
            androidx.constraintlayout.widget.ConstraintLayout storefrontTopSellersGhostModeId,
            com.calnovo.baseapplication.binding.IssueRecyclerItemGhostModeBinding
                    thirdThinFeatureArticle,
            android.view.View topSellersTitle, android.view.View topSellersViewAll) {
        this.rootView = rootView;
        this.featuredTitle = featuredTitle;
        this.featuredViewAll = featuredViewAll;
        this.fifthThinFeatureArticle = fifthThinFeatureArticle;
        this.firstThinFeatureArticle = firstThinFeatureArticle;
        this.fourthThinFeatureArticle = fourthThinFeatureArticle;
        this.secondThinFeatureArticle = secondThinFeatureArticle;
        this.sixthThinFeatureArticle = sixthThinFeatureArticle;
        this.storefrontTopSellersGhostModeId = storefrontTopSellersGhostModeId;
        this.thirdThinFeatureArticle = thirdThinFeatureArticle;
        this.topSellersTitle = topSellersTitle;
        this.topSellersViewAll = topSellersViewAll;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static StorefrontTopSellersGhostModeBinding inflate(
            android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StorefrontTopSellersGhostModeBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false on inflate so that bind gets the layout's own root; the optional
        // attach uses addView and needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.storefront_top_sellers_ghost_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StorefrontTopSellersGhostModeBinding bind(
            android.view.View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Checks run featured_title, featured_view_all, fifth, first, fourth, second, sixth,
        // third, top_sellers_title, top_sellers_view_all; if the first and third blocks are both
        // missing, the message names first_thin_feature_article.
        missingId: {
            id = R.id.featured_title;
            android.view.View featuredTitle = rootView.findViewById(id);
            if (featuredTitle == null) {
                break missingId;
            }
            id = R.id.featured_view_all;
            android.view.View featuredViewAll = rootView.findViewById(id);
            if (featuredViewAll == null) {
                break missingId;
            }
            id = R.id.fifth_thin_feature_article;
            android.view.View fifthThinFeatureArticle = rootView.findViewById(id);
            if (fifthThinFeatureArticle == null) {
                break missingId;
            }
            // The nested bind can throw its own NullPointerException, for example naming eighty,
            // if this block lacks one of its five inner views; that error then replaces the outer
            // message.
            IssueRecyclerItemGhostModeBinding binding_fifthThinFeatureArticle = IssueRecyclerItemGhostModeBinding.bind(fifthThinFeatureArticle);
            id = R.id.first_thin_feature_article;
            android.view.View firstThinFeatureArticle = rootView.findViewById(id);
            if (firstThinFeatureArticle == null) {
                break missingId;
            }
            IssueRecyclerItemGhostModeBinding binding_firstThinFeatureArticle = IssueRecyclerItemGhostModeBinding.bind(firstThinFeatureArticle);
            id = R.id.fourth_thin_feature_article;
            android.view.View fourthThinFeatureArticle = rootView.findViewById(id);
            if (fourthThinFeatureArticle == null) {
                break missingId;
            }
            IssueRecyclerItemGhostModeBinding binding_fourthThinFeatureArticle = IssueRecyclerItemGhostModeBinding.bind(fourthThinFeatureArticle);
            id = R.id.second_thin_feature_article;
            android.view.View secondThinFeatureArticle = rootView.findViewById(id);
            if (secondThinFeatureArticle == null) {
                break missingId;
            }
            IssueRecyclerItemGhostModeBinding binding_secondThinFeatureArticle = IssueRecyclerItemGhostModeBinding.bind(secondThinFeatureArticle);
            id = R.id.sixth_thin_feature_article;
            android.view.View sixthThinFeatureArticle = rootView.findViewById(id);
            if (sixthThinFeatureArticle == null) {
                break missingId;
            }
            IssueRecyclerItemGhostModeBinding binding_sixthThinFeatureArticle = IssueRecyclerItemGhostModeBinding.bind(sixthThinFeatureArticle);
            // The cast sits in the middle of the lookups, so a root that is not a ConstraintLayout
            // passes seven checks and then throws ClassCastException before
            // third_thin_feature_article is looked up.
            androidx.constraintlayout.widget.ConstraintLayout storefrontTopSellersGhostModeId = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            id = R.id.third_thin_feature_article;
            android.view.View thirdThinFeatureArticle = rootView.findViewById(id);
            if (thirdThinFeatureArticle == null) {
                break missingId;
            }
            // Sixth and last nested bind; after it only the two top-sellers placeholders are left
            // to check.
            IssueRecyclerItemGhostModeBinding binding_thirdThinFeatureArticle = IssueRecyclerItemGhostModeBinding.bind(thirdThinFeatureArticle);
            id = R.id.top_sellers_title;
            android.view.View topSellersTitle = rootView.findViewById(id);
            if (topSellersTitle == null) {
                break missingId;
            }
            id = R.id.top_sellers_view_all;
            android.view.View topSellersViewAll = rootView.findViewById(id);
            if (topSellersViewAll == null) {
                break missingId;
            }

            // This second cast repeats the one made for storefrontTopSellersGhostModeId, so it
            // cannot fail once that one has passed.
            return new StorefrontTopSellersGhostModeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, featuredTitle,
                    featuredViewAll, binding_fifthThinFeatureArticle, binding_firstThinFeatureArticle, binding_fourthThinFeatureArticle,
                    binding_secondThinFeatureArticle, binding_sixthThinFeatureArticle, storefrontTopSellersGhostModeId,
                    binding_thirdThinFeatureArticle, topSellersTitle, topSellersViewAll);
        }
        // Resolves the id of the failed step into its resource name for the exception text;
        // failures inside nested binds never reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

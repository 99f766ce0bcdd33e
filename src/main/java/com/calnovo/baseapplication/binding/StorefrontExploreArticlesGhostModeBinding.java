/*
 * Gives typed references to four placeholder article blocks of the
 * storefront_explore_articles_ghost_mode layout. Each block is an included layout, so bind finds
 * its view by id and wraps it in a FeatureArticleItemGhostModeBaseBinding. The inflate overloads
 * build the view tree and hand its root to bind. bind builds the holder only when all four blocks
 * exist and otherwise throws a NullPointerException naming the first missing id. Lookups run in
 * the order first, fourth, second, third rather than reading order, and that order decides which
 * id the error names.
 */
package com.calnovo.baseapplication.binding;

import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class StorefrontExploreArticlesGhostModeBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Nested binding for the block under R.id.first_explore_article; callers reach its inner views
     * through it, not through a raw View.
     */
    public final com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding
            firstExploreArticle;

    /**
     * Declared and looked up second even though its name says fourth; the constructor takes it in
     * that same position.
     */
    public final com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding
            fourthExploreArticle;

    public final com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding
            secondExploreArticle;

    public final com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding
            thirdExploreArticle;

    /**
     * Argument order is first, fourth, second, third; swapping two arguments here would compile,
     * because all four share one type, yet silently mix up the blocks.
     */
    private StorefrontExploreArticlesGhostModeBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding firstExploreArticle,
            com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding fourthExploreArticle,
            com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding secondExploreArticle,
            com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding thirdExploreArticle) {
        this.rootView = rootView;
        this.firstExploreArticle = firstExploreArticle;
        this.fourthExploreArticle = fourthExploreArticle;
        this.secondExploreArticle = secondExploreArticle;
        this.thirdExploreArticle = thirdExploreArticle;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static StorefrontExploreArticlesGhostModeBinding inflate(
            android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StorefrontExploreArticlesGhostModeBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false on inflate so that bind gets the layout's own root; the optional
        // attach is done by addView and needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.storefront_explore_articles_ghost_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StorefrontExploreArticlesGhostModeBinding bind(
            android.view.View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Example: if the second and fourth blocks are both missing, the message names
        // fourth_explore_article, because it is checked before second_explore_article.
        missingId: {
            id = R.id.first_explore_article;
            android.view.View firstExploreArticle = rootView.findViewById(id);
            if (firstExploreArticle == null) {
                break missingId;
            }
            // Each nested bind runs right after its view is found, so it works on that one
            // included subtree before the next lookup begins.
            com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding binding_firstExploreArticle = com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding.bind(firstExploreArticle);
            id = R.id.fourth_explore_article;
            android.view.View fourthExploreArticle = rootView.findViewById(id);
            if (fourthExploreArticle == null) {
                break missingId;
            }
            com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding binding_fourthExploreArticle = com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding.bind(fourthExploreArticle);
            id = R.id.second_explore_article;
            android.view.View secondExploreArticle = rootView.findViewById(id);
            if (secondExploreArticle == null) {
                break missingId;
            }
            com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding binding_secondExploreArticle = com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding.bind(secondExploreArticle);
            // Last lookup; reaching it means the first, fourth and second blocks were all found
            // and bound.
            id = R.id.third_explore_article;
            android.view.View thirdExploreArticle = rootView.findViewById(id);
            if (thirdExploreArticle == null) {
                break missingId;
            }
            com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding binding_thirdExploreArticle = com.calnovo.baseapplication.binding.FeatureArticleItemGhostModeBaseBinding.bind(thirdExploreArticle);

            // The root must be a ConstraintLayout or this cast throws ClassCastException after all
            // four nested bindings are made.
            return new StorefrontExploreArticlesGhostModeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    binding_firstExploreArticle, binding_fourthExploreArticle, binding_secondExploreArticle,
                    binding_thirdExploreArticle);
        }
        // id still holds the value set before the lookup that failed, which is how the message
        // names the right block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

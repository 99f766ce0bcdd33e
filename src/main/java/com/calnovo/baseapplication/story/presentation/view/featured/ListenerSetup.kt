/*
 * Wires the featured page's gestures: a pull-to-refresh reloads the articles and endless scrolling
 * requests more content.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import com.calnovo.baseapplication.binding.FeaturedArticlesPageBinding

/**
 * Both listeners keep this object and read the fragment through it when an event fires.
 */
internal class ListenerSetup(val fragment: FeaturedArticlesPageFragment) :
    Function1<FeaturedArticlesPageBinding, Unit> {
    override fun invoke(binding: FeaturedArticlesPageBinding) {
        with(binding) {
            swipeRefreshLayout.setOnRefreshListener(
                FeaturedRefreshListener(
                    this@ListenerSetup
                )
            )
            // addOnScrollListener adds to the existing listeners instead of replacing them, so
            // each invocation registers one more load-more listener.
            recyclerView.addOnScrollListener(
                FeaturedLoadMoreListener(this@ListenerSetup,
                    fragment.gridLayoutManager
                )
            )
        }
    }
}

/*
 * Endless-scroll listener that asks the fragment's presenter for more explore content, reaching
 * the fragment through the shared ListenerSetup.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calnovo.baseapplication.pagination.EndlessScrollListener

internal class FeaturedLoadMoreListener(
    private val listenerSetup: ListenerSetup,
    manager: StaggeredGridLayoutManager
) :
    EndlessScrollListener(manager) {
    /**
     * The page and totalItemsCount arguments are ignored, because the presenter call takes no
     * paging input.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        // Requests more content only when no load is already running.
        if (!listenerSetup.fragment.isLoading) {
            listenerSetup.fragment.featuredArticlesPagePresenter.getExploreContent()
        }
    }
}

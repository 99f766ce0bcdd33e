/*
 * Pull-to-refresh handler that reloads featured articles through the fragment held by the shared
 * ListenerSetup.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class FeaturedRefreshListener(private val listenerSetup: ListenerSetup) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        listenerSetup.fragment.loadFeaturedArticles()
    }
}

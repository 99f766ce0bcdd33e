/*
 * Retry button handler for the network error view; a click reloads the featured articles through
 * the fragment.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import android.view.View

internal class NetworkErrorRetryListener(private val showNetworkError: ShowNetworkError) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        showNetworkError.fragment.loadFeaturedArticles()
    }
}

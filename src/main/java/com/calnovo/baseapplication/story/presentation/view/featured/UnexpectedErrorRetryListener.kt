/*
 * Retry handler for the unexpected-error view; a click reloads the featured articles through the
 * fragment held by ShowUnexpectedError.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import android.view.View

internal class UnexpectedErrorRetryListener(private val showUnexpectedError: ShowUnexpectedError) :
    View.OnClickListener {
    override fun onClick(v: View) {
        showUnexpectedError.fragment.loadFeaturedArticles()
    }
}

/*
 * Switches the page to its unexpected-error display, with a retry handler, and hides the empty
 * view and the loader.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import com.calnovo.baseapplication.binding.FeaturedArticlesPageBinding

internal class ShowUnexpectedError(val fragment: FeaturedArticlesPageFragment) :
    Function1<FeaturedArticlesPageBinding, Unit> {
    override fun invoke(binding: FeaturedArticlesPageBinding) {
        with(fragment) {
            showUnexpectedErrorView(UnexpectedErrorRetryListener(this@ShowUnexpectedError))
            hideEmptyView()
            hideLoading()
            // Unlike the network-error path, this step also reports failure for the current tab,
            // and it does nothing when no listener is set.
            listener?.onFailure(currentTab)
        }
    }
}

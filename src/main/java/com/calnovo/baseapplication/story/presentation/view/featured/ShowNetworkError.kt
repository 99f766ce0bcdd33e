/*
 * Switches the page to its network-error display by showing the error view with a retry handler,
 * then hiding the empty view and the loader.
 */
package com.calnovo.baseapplication.story.presentation.view.featured

import com.calnovo.baseapplication.binding.FeaturedArticlesPageBinding

/**
 * The fragment is public so that the retry listener can reach it to reload.
 */
internal class ShowNetworkError(val fragment: FeaturedArticlesPageFragment) :
    Function1<FeaturedArticlesPageBinding, Unit> {
    override fun invoke(binding: FeaturedArticlesPageBinding) {
        with(fragment) {
            showNetworkErrorView(NetworkErrorRetryListener(this@ShowNetworkError))
            hideEmptyView()
            hideLoading()
        }
    }
}

/*
 * Works as a function over the storefront binding: invoking it attaches a listener that forwards
 * each pull-to-refresh gesture to the fragment's refresh() and sets the spinner colour to the
 * accent colour.
 */
package com.calnovo.baseapplication.detail.injection

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sew.news.R
import com.calnovo.baseapplication.binding.FragmentStorefrontBinding

/**
 * Sets up pull-to-refresh on the storefront layout.
 */
class SwipeRefreshConfigurer(private val fragment: StorefrontFragment) : (FragmentStorefrontBinding) -> Unit {
    /**
     * Inner, so the listener can reach the outer fragment; each invoke call installs a new
     * listener instance.
     */
    inner class RefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            fragment.refresh()
        }
    }

    override fun invoke(binding: FragmentStorefrontBinding) {
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener())
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
    }
}

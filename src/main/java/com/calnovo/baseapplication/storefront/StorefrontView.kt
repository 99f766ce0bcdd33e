/*
 * Declares what a storefront screen must show for its presenter: the built list of storefront
 * sections, loading and ghost states, and network or unexpected errors, with separate story error
 * callbacks that carry the failed story. It also reports its source screen name and receives
 * network changes.
 */
package com.calnovo.baseapplication.storefront

import com.calnovo.baseapplication.issues.StorefrontItem
import com.calnovo.baseapplication.base.presentation.view.BaseView
import com.calnovo.baseapplication.home.banner.StoryEntity
import com.calnovo.baseapplication.home.domain.service.NetworkChangeListener

/**
 *
 * The storefront view, extends the [BaseView]
 * methods used to show the storefront content
 */
interface StorefrontView : BaseView, NetworkChangeListener {

    /**
     * Navigation
     */
    fun getSourceScreen(): String

    fun loadStorefrontLists(storefrontLists: List<StorefrontItem>)

    /**
     * Errors
     */
    fun onNetworkError()

    fun onUnexpectedError()

    fun onGetStoryNetworkError(story: StoryEntity)

    fun onGetStoryUnexpectedError(story: StoryEntity)

    /**
     * Loading
     */
    override fun showLoading(loading: Boolean)

    fun showGhostMode()

    fun hideLoading()
}

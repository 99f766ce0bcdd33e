package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.base.presentation.view.BaseView
import com.calnovo.baseapplication.model.IssueTocInformation

/**
 * Table of contents list view contract; progress loading and the general loading widget are hidden
 * by separate calls.
 */
interface TocListView : BaseView {
    /**
     * Displays the toc list data
     */
    fun showTocList(tocInformation: IssueTocInformation)

    /**
     * Displays an unexpected error widget
     */
    fun onUnexpectedError()

    /**
     * Displays a network error widget
     */
    fun onNetworkError()

    /**
     * Shows the loading progress bar widget
     */
    fun showProgressLoading()

    /**
     * Hides the loading progress bar widget
     */
    fun hideProgressLoading()

    /**
     * Hides the loading widget
     */
    fun hideLoading()

    /**
     * Displays that the current config of the device cannot download the issue
     */
    fun showForbiddenDownloadError(message: Int, subcode: Int)
}

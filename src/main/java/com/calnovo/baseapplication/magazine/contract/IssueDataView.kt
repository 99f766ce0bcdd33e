package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.base.presentation.view.BaseView

/**
 * Issue data view contract with loading, error and SDK event cleanup hooks.
 */
interface IssueDataView : BaseView {

    /**
	 * Hides the loading widget
	 */
	fun hideLoading()

    /**
     * Displays an unexpected error widget
     */
	fun onUnexpectedError()

    /**
     * Displays a network error widget
     */
	fun onNetworkError()

	/**
     * Unregisters from SDK broadcasted events
     */
	fun unRegisterFromSdkEvents()

	/**
     * Displays that the current config of the device cannot download the issue
     */
	fun showForbiddenDownloadError(throwable: Throwable, forbiddenDownloadConfig: Int?, errorCode: Int?)

	/**
	 * Shows the data for a single issue purchase.
	 */
	fun showSingleIssueData()

	/**
	 * Shows the data for a subscription purchase.
	 */
	fun showSubscriptionData()
}

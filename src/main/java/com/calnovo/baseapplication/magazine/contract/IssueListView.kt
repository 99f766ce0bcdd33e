package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.base.presentation.view.BaseView
import com.calnovo.baseapplication.issue.model.IssueItem

/**
 * View contract for a paged issue list, with separate refresh and pagination loading states.
 */
interface IssueListView : BaseView {

	/**
	 * Null when no source screen is known.
	 */
	val sourceScreen: String?

	/**
	 * Displays the issue list data
	 */
	fun showData(issues: List<IssueItem>)

	/**
	 * Adds elements to the issue list data
	 * @param issues list of the issues to add
	 * @param position position used as reference when adding the issue elements
	 */
	fun addData(issues: List<IssueItem>, position: Int)

	/**
	 * Displays confirmation of the removed issues from the campaigns list
	 */
	fun showDeletedConfirmationMessage(issuesList: List<String>)

	/**
	 * Shows the initial loading widget
	 */
	fun showRefreshLoading()

	/**
	 * Shows the pagination loading widget
	 */
	fun showPaginationLoading()

	/**
	 * Hides the loading widget
	 */
	fun hideLoading()

	/**
	 * Displays a network error widget
	 */
	fun onNetworkError()

	/**
	 * Displays an unexpected error widget
	 */
	fun onUnexpectedError()

	/**
	 * Sets RESULT_OK
	 */
	fun setResultOk()
}

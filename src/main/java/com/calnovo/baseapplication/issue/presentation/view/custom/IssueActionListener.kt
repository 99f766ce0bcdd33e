/*
 * Callbacks an issue view uses to report purchase outcomes and errors.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

interface IssueActionListener {
    fun showMagazineSubscriptionError()

    fun onNetworkError()

    fun onUnexpectedError()

    fun onPurchaseCompleted()
}

/*
 * Error callback for opening an issue: an expired checkout only shows the offline checkout error,
 * while any other error is reported to the presenter, changes the item's download state and
 * refreshes the list.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.DownloadStatus
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.core.domain.exception.CalnovoErrorType

internal class LibraryOpenIssueErrorHandler(
    private val realIssueItem: IssueItem,
    private val presenter: LibraryPresenter,
    private val issueItem: IssueItem
): ((Throwable) -> Unit){

    override fun invoke(error: Throwable) {
        if (error is CalnovoErrorType.CheckoutExpiredException) {
            presenter.view.showUserOfflineForReadingACheckoutError()
        } else {
            presenter.onOpenIssueRequestError(realIssueItem, error)

            // A mobile-data refusal leaves the item shown as downloading at 0 progress, instead of
            // a metadata error that is then scheduled for hiding.
            if (error !is CalnovoErrorType.MobileDataDownloadNotAllowed) {
                realIssueItem.downloadStatus = DownloadStatus.MetadataError
                presenter.launchHideErrorCoroutine(realIssueItem.publicationId, realIssueItem.issueId)
            } else {
                presenter.updateIssueViewDownloadStatus(realIssueItem.issueId, DownloadStatus.InProgress, 0f)
            }
            presenter.onItemsChanged()
        }
    }
}

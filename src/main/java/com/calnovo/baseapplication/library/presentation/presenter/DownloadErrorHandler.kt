/*
 * Maps a failed download onto realIssueItem's status and the presenter's view. A checkout expiry
 * or any other error sets MetadataError, while a refused mobile-data download sets
 * MobileDataError. Every branch ends with onItemsChanged so the list redraws after the change.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.DownloadStatus
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.core.domain.exception.CalnovoErrorType.CheckoutExpiredException
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed

internal class DownloadErrorHandler(
    private val realIssueItem: IssueItem,
    private val presenter: LibraryPresenter,
    private val issueItem: IssueItem
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        when (it) {
            is CheckoutExpiredException -> {
                realIssueItem.downloadStatus = DownloadStatus.MetadataError
                presenter.view.showUserOfflineForReadingACheckoutError()
                presenter.onItemsChanged()
            }
            is MobileDataDownloadNotAllowed -> {
                realIssueItem.downloadStatus = DownloadStatus.MobileDataError

                // The preferences error is shown only when no item in itemsToDownloadList is still
                // Requested, so queued downloads do not each trigger the message.
                val hasActiveDownloads =
                    presenter.itemsToDownloadList.any { it.downloadStatus == DownloadStatus.Requested }

                if (!hasActiveDownloads) {
                    presenter.view.showForbiddenDownloadByUserPreferencesError(realIssueItem)
                }

                presenter.onItemsChanged()
            }
            else -> {
                // The hide-error coroutine is keyed by the publication and issue ids of the failed
                // item.
                presenter.launchHideErrorCoroutine(
                    realIssueItem.publicationId,
                    realIssueItem.issueId
                )
                realIssueItem.downloadStatus = DownloadStatus.MetadataError
                presenter.onItemsChanged()
            }
        }
    }
}

/*
 * Starts the download of realIssueItem by passing its issueId and isCheckout flag to the
 * presenter's calnovoSdkInteractor.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.IssueItem

/**
 * Downloads the issue item through the Calnovo SDK interactor.
 */
internal class DownloadIssueCoroutine(
    private val realIssueItem: IssueItem,
    private val presenter: LibraryPresenter,
    private val issueItem: IssueItem
) : suspend () -> Unit {
    override suspend fun invoke() {
        presenter.calnovoSdkInteractor.downloadIssue(
            realIssueItem.issueId,
            realIssueItem.isCheckout
        )
    }
}

/*
 * When invoked, sets realIssueItem to InProgress and calls onItemsChanged so the view redraws. The
 * Unit argument is ignored.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.DownloadStatus
import com.calnovo.baseapplication.library.IssueItem

internal class DownloadSuccessHandler(
    private val realIssueItem: IssueItem,
    private val presenter: LibraryPresenter,
    private val issueItem: IssueItem
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        realIssueItem.downloadStatus = DownloadStatus.InProgress
        presenter.onItemsChanged()
    }
}

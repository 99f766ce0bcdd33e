/*
 * Suspend function object that opens the reader through the presenter's interactor, taking the IDs
 * from realIssueItem but the checkout flag from issueItem.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.IssueItem

internal class LibraryOpenIssueCoroutine(
    private val realIssueItem: IssueItem,
    private val presenter: LibraryPresenter,
    private val issueItem: IssueItem
): suspend () -> Unit {

    override suspend fun invoke() {
        presenter.calnovoSdkInteractor.openReader(
            realIssueItem.publicationId,
            realIssueItem.issueId,
            issueItem.isCheckout)
    }
}

/*
 * Declares the analytics events the library screens can report: renew clicks, search, opening
 * issues and bookmarks, tab changes, selection mode and bulk actions, single-issue deletion,
 * download progress and sorting. Callers pass only plain ids and flags. The implementation picks
 * the event names and parameter keys, so this contract holds no analytics wording of its own.
 */
package com.calnovo.baseapplication.analytics.library

import com.calnovo.baseapplication.library.SortField
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTabId

interface LibraryAnalyticsTracker {

    fun trackClickRenewSubscription(publicationId: Int, issueId: Int)
    fun trackSearchAction()
    fun trackOpenIssueClick(publicationId: Int, issueId: Int, isCheckout: Boolean)
    /**
     * pageNumber and articleId are nullable because only one of them applies, and isPdf chooses
     * which.
     */
    fun trackOpenBookmark(
        publicationId: Int,
        issueId: Int,
        isCheckout: Boolean,
        isPdf: Boolean,
        pageNumber: Int?,
        articleId: Int?
    )

    fun trackActionOnPageChanged(libraryTabId: LibraryTabId)
    fun trackActionStartEditActionMode(libraryTabId: LibraryTabId, fromLongPress: Boolean)
    fun trackActionSelectAll(libraryTabId: LibraryTabId)
    fun trackBulkArchive(libraryTabId: LibraryTabId)
    fun trackBulkDelete(libraryTabId: LibraryTabId)
    fun trackBulkUnarchive(libraryTabId: LibraryTabId)
    fun trackBulkDownload(libraryTabId: LibraryTabId)
    fun trackActionDeleteIssue(
        publicationId: Int,
        issueId: Int,
        deleteBookmarks: Boolean,
        isCheckout: Boolean
    )

    fun trackActionDownloadStarted(publicationId: Int, issueId: Int)
    fun trackActionDownloadFinished(publicationId: Int, issueId: Int)
    fun trackActionDownloadStopped(publicationId: Int, issueId: Int)
    fun trackSorting(sorting: SortField)

}

/*
 * Output side of the library screen: a presenter pushes whole LibraryViewState snapshots through
 * render and calls the finer methods for progress, sync and download errors, confirmation dialogs,
 * messages and bulk-edit controls. Empty-state layouts come in show and hide pairs, one pair per
 * tab kind, and each show variant takes an isLibrarySorting flag. Reader access is split between
 * openReader and the two forbidden-download overloads, which are alternative outcomes of the same
 * request.
 */
package com.calnovo.baseapplication.library.presentation.view

import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.baseapplication.library.SortField
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTabId
import com.calnovo.baseapplication.library.presentation.view.library.LibraryViewState

interface LibraryView {

    /**
     * Render the UI with the provided [state] object
     */
    fun render(state: LibraryViewState)

    fun onDeletionDone()

    fun showSyncError()

    fun hideProgress()

    fun showProgress()

    /**
     * articleId and pageId default to null, so a caller can open an issue by page index alone.
     */
    fun openReader(issueId: Int, pageIndex: Int, articleId: Int? = null, pageId: Int? = null)

    /**
     * Takes the same parameters as openReader, so the caller can report the block with the target
     * it was about to open.
     */
    fun showForbiddenDownloadByUserPreferencesError(
            issueId: Int,
            pageIndex: Int,
            articleId: Int? = null,
            pageId: Int? = null
    )

    /**
     * Overload for the case where the blocked download starts from an IssueItem rather than from
     * reader coordinates.
     */
    fun showForbiddenDownloadByUserPreferencesError(item: IssueItem)

    fun showCheckoutExpiredMessage(issueId: Int, pageIndex: Int)

    fun showUnexpectedError(error: Throwable)

    /**
     * The plural notifications take a count and the singular ones a title or id, so a caller picks
     * one by how many items were affected.
     */
    fun notifyIssuesHidden(size: Int)

    fun notifyIssueHidden(title: String)

    fun notifyIssuesRevoked(size: Int)

    fun notifyIssueRevoked(issueId: String)

    fun showDownloadUnexpectedError(error: Throwable, issue: IssueItem)

    fun showDownloadNetworkError(error: Throwable, issue: IssueItem)

    fun showUserOfflineForReadingACheckoutError()

    fun dismissForbiddenDialogError()

    fun toggleSwipeToRefresh(enabled: Boolean)

    /**
     * The position is nullable, so callers must handle null before passing a value to
     * getLibraryTabIdByPosition.
     */
    fun getViewPagerPosition(): Int?

    fun getLibraryTabIdByPosition(index: Int): LibraryTabId

    fun hideEmptyBookmarks()

    fun hideEmptyDownloads()

    fun hideEmptyArchived()

    fun hideEmptyLibrary()

    fun showEmptyBookmarks(isLibrarySorting: Boolean)

    fun showEmptyDownloads(isLibrarySorting: Boolean)

    fun showEmptyArchived(isLibrarySorting: Boolean)

    fun showEmptyLibrary(isLibrarySorting: Boolean)

    fun enableEditMode()

    fun disableEditMode()

    /**
     * Every flag defaults to null, so a caller can pass only the states it knows; the
     * implementation decides what a null flag means.
     */
    fun updateBulkModeView(
            tabId: LibraryTabId,
            areAllItemsSelected: Boolean? = null,
            areItemsSelectedAvailableToDownload: Boolean? = null,
            areItemsSavedForPreviews: Boolean? = null,
            canUserDeleteIssues: Boolean? = null
    )

    fun showBulkDeleteDialog(issues: List<IssueItem>)

    fun showBulkDeleteWithBookmarksDialog(issues: List<IssueItem>)

    fun showDeletionBookmarksDialog()

    fun showFiltersDialog(option: SortField)

    fun showMessage(message: String)

    fun setToolbarMenuVisibility(isVisible: Boolean)

    fun showBulkDownloadStart(numberOfIssues: Int)

    fun showBulkArchiveSuccess(wasSuccessArchiving: Boolean, issues: List<IssueItem>)

    fun showDeleteIssueDialog(issue: IssueItem)

    fun showDeleteIssueWithBookmarksDialog(issue: IssueItem)

    fun informParent()

    fun showIssueDownloadComplete(issueTitle: String, issueId: String)
}

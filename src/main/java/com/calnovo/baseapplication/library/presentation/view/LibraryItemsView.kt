package com.calnovo.baseapplication.library.presentation.view

import com.calnovo.baseapplication.library.BookmarkItem
import com.calnovo.baseapplication.library.BookmarkedIssue
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.baseapplication.library.IssueItemHolder
import com.calnovo.baseapplication.library.LibraryItem
import com.calnovo.baseapplication.library.SortField
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTabId

import f.k.d.c.tasks.Destroyable

/**
 * Actions and data sets behind the library screen. As a Destroyable, it has a lifecycle end that
 * implementations must honour.
 */
interface LibraryItemsView : Destroyable {

    /**
     * Downloads the given issue item.
     *
     * @param item [IssueItem]
     */
    fun downloadIssueItem(item: IssueItem)

    /**
     * The query used for searching; setting it saves it in the ViewModel.
     */
    var searchQuery: String

    /**
     * Fetch the checker and trigger the corresponding action item in the library/shelf.
     */
    fun onLibraryItemClicked(item: LibraryItem)

    /**
     * Initiate the cancellation of the PdfIssue checking out.
     */
    fun onLoadingIssueCancelled(issue: IssueItem)

    /**
     * Cancels the current loading.
     */
    fun onLoadingCancelled()

    /**
     * Opens the delete alert, if required.
     */
    fun checkForIssueBookmarksWhenDeleteClicked(item: IssueItem)

    /**
     * Called when a change in the page is made.
     */
    fun onPageChanged()

    /**
     * Toggles the view between regular and bulk-edit mode.
     *
     * @param active indicates whether to enter edit mode (when true) or exit
     */
    fun toggleBulkMode(active: Boolean, userSelectAllByDefault: Boolean = false)

    /**
     * Handles the filter current option.
     *
     */
    fun onFilterActionSelected()

    /**
     * The persisted sortField by user; setting it saves the sort in the ViewModel as preference.
     */
    var sortingSelected: SortField

    /**
     * Obtains the current tab id in the library.
     */
    fun getLibraryTabId(): LibraryTabId

    /**
     * Creates the list of IssueItem from all the IssueItem downloaded, archived and bookmarked
     * by a user.
     */
    fun fetchLibraryItems(shouldForceNetwork: Boolean = false)

    /**
     * Redirect user to the shop
     */
    fun goBackToShop()

    /**
     * Deletes an issue item from the library.
     */
    fun deleteIssue(item: IssueItem, withBookmarks: Boolean)

    /**
     * Archive and Unarchive an issue item.
     */
    fun changeArchivedStateIssueItems(items: List<IssueItem>, archive: Boolean)

    /**
     * Select all or unselect all the issues from the library depend
     * on which value we received.
     */
    fun toggleSelectAll(selectAll: Boolean)

    /**
     * Delete the items which are selected in the list by user
     * marking the PreviewEntitlement as DeletedByUser.
     */
    fun bulkDeleteItems()

    /**
     * Download the items which are selected in the list by user.
     */
    fun bulkDownloadIssues()

    /**
     * Archive the items which are selected in the list by user
     * marking the PreviewEntitlement as Archive or Unarchive.
     * @param shouldArchive Flag to determine if its should archive or unarchive
     */
    fun bulkArchivingIssues(shouldArchive: Boolean)

    /**
     * Delete a bookmarked pages on an issue item.
     */
    fun deleteBookmarks(bookmarks: List<BookmarkItem>)

    /**
     * Delete a specific issue by the corresponding issueId.
     */
    fun deleteIssue(issueId: Int)

    /**
     * Delete a list of issues.
     */
    fun deleteIssues(issues: List<IssueItem>, withBookmark: Boolean)

    /**
     * Update an issue item in the Internal Domain database to make it uncheckout.
     */
    fun uncheckout(issue: IssueItem)

    /**
     * Request the library items to be shown to the user in the presentation layer.
     */
    fun getDataSet(): List<IssueItemHolder>

    /**
     * Request the library items from the downloaded section by the user
     * to be shown to the user in the presentation layer.
     */
    fun getDownloadedDataSet(): List<IssueItemHolder>

    /**
     * Request the library items from archived section by the user
     * to be shown to the user in the presentation layer.
     */
    fun getArchivedDataSet(): List<IssueItemHolder>

    /**
     * Request the bookmarked items which collected from all the library
     * to be shown to the user in the presentation layer.
     */
    fun getBookmarksDataSet(): List<BookmarkedIssue>

    /**
     * Show the corresponding scenario for updating a deleted by user issue
     * that has not an active subscription with publisher.
     */
    fun renewSubscription(issueId: Int, issueDate: Int, issueTitle: String)

    /**
     * Sync a specific tasks to update some information about the
     * entitlements assigned per the user.
     * @param publicationId
     * @param shouldForceNetwork
     */
    fun loadMyLibrary(publicationId: Int? = null, shouldForceNetwork: Boolean = false)

    /**
     * Builds the message shown after deleting items from the given tab.
     */
    fun getDeletionMessage(
            tabId: LibraryTabId,
            count: Int,
            title: String? = null,
            issueTitle: String? = null
    ): String

    /**
     * Open an issue previously downloaded by the user.
     */
    fun openIssueItem(item: IssueItem)

    /**
     * Open an issue where the user reached from a deeplink.
     */
    fun openIssueItemFromDeeplink(itemId: Int, index: Int)

    /**
     * Set the state of the view when the search is enabled or disabled.
     */
    fun toggleSearchAction(shouldEnableSearch: Boolean)

    /**
     * Refresh the view after a selection.
     */
    fun refreshViewAfterSelect()

    /**
     * Cancel the issue downloading and ensure that the IssueItem has the correct state.
     */
    fun updateIssueAsCancelled()

    /**
     * Opens a page of a PDF issue.
     */
    fun openPdfIssuePage(publicationId: Int, issueId: Int, pageIndex: Int)

    /**
     * Opens article page
     */
    fun openIssueArticleById(pageId: Int, site: Int, location: Int)

    /**
     * Must be paired with unregisterDownloadListener when the library is detached, so listeners do
     * not outlive the view.
     */
    fun registerDownloadListener()

    /**
     * Unregister the listeners when the library is detached.
     */
    fun unregisterDownloadListener()

    /**
     * Handles a click on a publication item.
     */
    fun onPublicationItemClicked(title: String, index: Int)

    /**
     * Returns the current title that should appear on the view.
     */
    fun getBulkModeTitle(): String
}

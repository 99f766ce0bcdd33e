/*
 * Rebuilds the presenter's items from fetched issues plus locally stored bookmarks. When
 * showLoadingStatus is true, bookmarks are synced first and fetchIssues receives false; otherwise
 * fetchIssues receives true and no sync runs. Each list the flow emits takes on the download state
 * of matching existing issues and is stored in allItems. The revoked and hidden checks and
 * onItemsChanged then run on the main dispatcher. Errors from the flow, or from the sync and local
 * read, go to handleFetchIssuesException on the main dispatcher.
 */
package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.DownloadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal class FetchLibraryItemsCoroutine(
    private val presenter: LibraryPresenter,
    private val showLoadingStatus: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val interactor = presenter.bookmarksInteractor
        val issuesInteractor = presenter.issuesInteractor
        try {
            if (showLoadingStatus) {
                interactor.syncBookmarks()
            }
            val localBookmarks = interactor.getBookmarksLocally()
            issuesInteractor.fetchIssues(!showLoadingStatus)
                .catch { withContext(presenter.coroutineDispatchers.main) { presenter.handleFetchIssuesException(it) } }
                .collect { apiIssues ->
                    apiIssues.forEach { apiIssue ->
                        // Keep the local download state of issues already in the library
                        val currentIssueItem =
                            presenter.getAllIssues().firstOrNull { it.issueId == apiIssue.issueId }
                        currentIssueItem?.let { currentItem ->
                            apiIssue.downloadStatus = when (currentItem.downloadStatus) {
                                // Idle and both error states become NotDownloaded, so a refetch
                                // clears a failed attempt. JustDownloaded settles to Downloaded,
                                // and every other status carries over unchanged.
                                DownloadStatus.Idle, DownloadStatus.MetadataError, DownloadStatus.MobileDataError -> DownloadStatus.NotDownloaded
                                DownloadStatus.JustDownloaded -> DownloadStatus.Downloaded
                                else -> currentItem.downloadStatus
                            }
                            // Progress and size are copied as well, so a download in flight keeps
                            // its bar after the refetch.
                            apiIssue.progress = currentItem.progress
                            apiIssue.size = currentItem.size
                        }
                    }
                    // allItems is replaced, not appended to: the fetched issues come first, then
                    // the bookmarks read before the fetch.
                    presenter.allItems = apiIssues.plus(localBookmarks)
                    // Revoked and hidden checks run before onItemsChanged, so the view never sees
                    // removed issues. The fetch runs on the io scope; the view is told on the main thread.
                    withContext(presenter.coroutineDispatchers.main) {
                        presenter.checkRevokedIssues()
                        presenter.checkHiddenIssues()
                        presenter.onItemsChanged()
                    }
                }

        } catch (e: Exception) {
            withContext(presenter.coroutineDispatchers.main) { presenter.handleFetchIssuesException(e) }
        }
    }
}

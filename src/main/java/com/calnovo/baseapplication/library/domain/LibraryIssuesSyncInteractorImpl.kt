/*
 * Fetches one page of library issues from the newsstand API and reconciles each item with local
 * storage and the reader service. Items are applied only when the user is logged in. Each item
 * takes one of three paths: an inactive checkout deletes the downloaded issue, an archived
 * entitlement deletes the issue and falls back to removing its bookmarks if that throws, and any
 * other item replaces its stored row.
 */
package com.calnovo.baseapplication.library.domain

import com.calnovo.baseapplication.domain.mapper.toLibraryIssueItemDdo
import com.calnovo.baseapplication.settings.ReaderService
import com.calnovo.database_app.mapper.mapLibraryIssueItemDdo
import com.calnovo.database_app.model.EntitlementStatus
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.services.model.response.LibraryIssueItemDto
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.paywall.config.user.UserPreferences

internal class LibraryIssuesSyncInteractorImpl(
    private val newsstandsService: NewsstandApi,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val sdkRepository: ReaderService,
    private val userManagerRepository: UserPreferences
) : LibraryIssuesSync {

    /**
     * Returns false only when the API returns no items; any non-empty page yields true, even for a
     * logged-out user.
     */
    override suspend fun syncLibraryIssues(newsstandId: Int, lastUpdate: Long?, page: Int, issueId: String): Boolean {
        val response = newsstandsService.getLibraryIssues(
            newsstandId,
            lastUpdate,
            page,
            issueId
        )

        return if (response.isEmpty()) {
            false
        } else {
            updateDB(response)
        }
    }

    /**
     * Per-item results are discarded, so a processed page always reports true.
     */
    private suspend fun updateDB(issueItems: List<LibraryIssueItemDto>): Boolean =
        if (!userManagerRepository.isUserLogged()) {
            true
        } else {
            issueItems.forEach { item ->
                updateLibraryIssueDB(item)
            }

            true
        }

    private suspend fun updateLibraryIssueDB(dto: LibraryIssueItemDto): Boolean {
        // A missing publication falls back to id 0 for the lookups below.
        val publicationId = dto.publication?.id ?: 0

        // A checked-out issue whose checkout is no longer active is removed from the library
        return if (dto.checkout != null && dto.isCheckout() && dto.checkout?.isCheckedOut != true) {
            removeLibraryIssue(dto)
        } else if (dto.entitlement?.status == EntitlementStatus.ARCHIVED.ordinal) {
            // If either call throws, the issue's story and PDF bookmarks are removed and true is
            // returned; otherwise the result of deleteIssue is returned.
            try {
                newsstandsDatabaseRepository.countIssuesByCategory(publicationId, dto.id, EntitlementStatus.ARCHIVED.ordinal)
                sdkRepository.deleteIssue(dto.id, true)
            } catch (e: Exception) {
                removeBookmarks(publicationId, dto.id)

                true
            }
        } else {
            val libraryIssueTable = mapLibraryIssueItemDdo(dto.toLibraryIssueItemDdo()) as LibraryIssueTable
            // Deleting any row with the same issueId first makes the save act as a replace.
            newsstandsDatabaseRepository.removeIssues(listOf(libraryIssueTable.issueId))
            newsstandsDatabaseRepository.saveIssue(libraryIssueTable)
        }
    }

    private suspend fun removeLibraryIssue(dto: LibraryIssueItemDto): Boolean {
        val publicationId = dto.publication?.id ?: 0
        val issueId = dto.id
        val isIssueDownloaded = newsstandsDatabaseRepository.isIssueDownloaded(publicationId, issueId)

        return deleteDownloadedIssue(
            shouldDelete = isIssueDownloaded,
            issueId = issueId
        )
    }

    /**
     * Returns true when nothing needs deleting, either because the issue isn't downloaded or
     * because the reader service has no information for it.
     */
    private suspend fun deleteDownloadedIssue(shouldDelete: Boolean, issueId: Int): Boolean = with(shouldDelete) {
        if (shouldDelete) {
            val issue = sdkRepository.getIssueInformation(issueId)

            return@with if (issue != null) {
                sdkRepository.deleteIssues(arrayListOf(issueId), true)
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * Loads every bookmark of each kind, then deletes only those matching both ids; an empty
     * filtered list is still passed to the delete calls.
     */
    private suspend fun removeBookmarks(publicationId: Int, issueId: Int) {
        val storyBookmarks = sdkRepository.getStoryBookmarks()
        val storyBookmarksFiltered = storyBookmarks.filter { it.publicationId == publicationId && it.issueId == issueId }
        sdkRepository.deleteStoryBookmarks(storyBookmarksFiltered)

        val pdfBookmarks = sdkRepository.getPdfBookmarks()
        val pdfBookmarksFiltered = pdfBookmarks.filter { it.publicationId == publicationId && it.issueId == issueId }
        sdkRepository.deletePdfBookmarks(pdfBookmarksFiltered)
    }
}

/*
 * Combines stored library issues with the reader SDK's download information into IssueItem lists.
 * fetchIssues emits the stored list first when it is not empty. When connected and not asked to
 * stay local, it then emits a second list built from libraryIssuesLoaderInteractor. Both lists
 * pass through toIssueItemsList, which converts the rows and sets download status and size from
 * the SDK's issue information. Sort settings are delegated to the configuration repository, and
 * the two update methods read rows from the store before asking the SDK to delete those issues.
 */
package com.calnovo.baseapplication.library.domain

import com.calnovo.baseapplication.settings.ReaderService
import app.library.store.LibraryIssueStore
import com.calnovo.baseapplication.domain.mapper.toIssueItem
import com.calnovo.baseapplication.library.DownloadStatus
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.baseapplication.library.SortField
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter
import com.calnovo.database_app.model.EntitlementStatus
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LibraryIssuesInteractorImpl(
        private val libraryIssuesLoaderInteractor: LibraryIssuesLoaderInteractor,
        private val libraryConfigurationRepository: LibraryConfigurationRepository,
        private val newsstandsDatabaseRepository: LibraryIssueStore,
        private val connectionRepository: ConnectivityRepository,
        private val calnovoSdkRepository: ReaderService
) : LibraryIssuesRepository {

    /**
     * Collectors get at most two emissions, the stored rows and then the loaded rows, and the SDK
     * issue information is fetched once for both.
     */
    override suspend fun fetchIssues(locally: Boolean): Flow<List<IssueItem>> = flow {
        val issuesInfo = calnovoSdkRepository.getIssuesInformation()
        val database = newsstandsDatabaseRepository.getDownloadedIssues()
        val issuesDB = database.toIssueItemsList(issuesInfo)

        // An empty store emits nothing here, so an offline collector with no stored issues
        // receives no list at all.
        if (issuesDB.isNotEmpty()) {
            emit(issuesDB)
        }

        // Being offline or passing locally = true ends the flow after the stored emission.
        if (!connectionRepository.isConnected() || locally) {
            return@flow
        }

        val databaseResponse = libraryIssuesLoaderInteractor.loadLibraryIssues()
        emit(databaseResponse.toIssueItemsList(issuesInfo))
    }

    override suspend fun getIssueItem(publicationId: Int, issueId: Int): IssueItem? {
        // Returns null when the store has no row for this publicationId and issueId pair, and
        // first() relies on the converter yielding an item for that single row.
        val database = newsstandsDatabaseRepository.getIssue(publicationId, issueId) ?: return null
        val issuesInfo = calnovoSdkRepository.getIssuesInformation()
        return listOf(database).toIssueItemsList(issuesInfo).first()
    }

    override fun getSortTypeFilter(): SortField {
        return libraryConfigurationRepository.librarySortType
    }

    override fun saveSortTypeFilter(sorting: SortField) {
        libraryConfigurationRepository.saveMyLibrarySortType(sorting)
    }

    private suspend fun List<LibraryIssueTable>.toIssueItemsList(
            issuesInfo: List<IssueInformation>
    ): List<IssueItem> {
        val issues = NewsstandDatabaseConverter.convertLibraryIssueTableToDomainObject(this)
                .map { it.toIssueItem() }

        // Items must match on both issueId and publicationId. A full download sets the size in
        // whole megabytes, so 52428800 bytes / 1048576 = 50, and 1.9 MB truncates to 1. A partial
        // download is marked InProgress. Items with no matching entry keep the status and size set
        // by toIssueItem.
        issuesInfo.forEach { issue ->
            issues.filter { it.issueId == issue.issueId && it.publicationId == issue.publicationId }
                    .forEach { issueItem ->
                        if (issue.isFullDownloaded()) {
                            // file size in bytes converted to megabytes
                            issueItem.size = (calnovoSdkRepository.getIssueFileSize(issue.issueId) / 1048576f).toLong()
                            issueItem.downloadStatus = DownloadStatus.Downloaded
                        } else {
                            issueItem.downloadStatus = DownloadStatus.InProgress
                        }
                    }
        }

        return issues
    }

    /**
     * Returns the rows read from getIssues, and every issue id among them is passed to
     * deleteIssues with true.
     */
    override suspend fun updateHiddenIssues(): List<LibraryIssueTable> {
        return newsstandsDatabaseRepository.getIssues().also {
            newsstandsDatabaseRepository.isIssueAvailable(EntitlementStatus.ARCHIVED.ordinal)
            calnovoSdkRepository.deleteIssues(it.map { issue -> issue.issueId }, true)
        }
    }

    /**
     * Follows the same steps as updateHiddenIssues, but uses getIssuesToSync and the REVOKED
     * ordinal.
     */
    override suspend fun updateRevokedIssues(): List<LibraryIssueTable> {
        return newsstandsDatabaseRepository.getIssuesToSync().also {
            newsstandsDatabaseRepository.isIssueAvailable(EntitlementStatus.REVOKED.ordinal)
            calnovoSdkRepository.deleteIssues(it.map { issue -> issue.issueId }, true)
        }
    }
}

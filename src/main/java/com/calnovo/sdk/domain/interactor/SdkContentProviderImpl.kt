/*
 * Manages downloaded issues: it checks whether they exist and their status, deletes them, and
 * turns their rows into IssueInformation summaries. An issue counts as present only when it has a
 * database row and its directory exists on disk. Deletions run inside a databaseRepository
 * transaction callback and remove bookmarks, metadata, priority-download entries, rows and files.
 * SQLException is handled in different ways: the public delete and wipe methods rethrow it as
 * InternalError, the read methods log it and return null or a partial list, and deleteIssueContent
 * logs it and returns.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import java.sql.SQLException
import java.util.Date
import java.util.concurrent.Callable
import javax.inject.Inject

/**
 * SdkContentProviderImpl
 *
 * Implements [SdkContentProvider] {@inheritDoc}.
 */
internal class SdkContentProviderImpl @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val searchRepository: ReaderSearchRepository
) : SdkContentProvider {

    /**
     * Refuses to delete an issue that is missing or still downloading; only SQLException is
     * converted here, and the CalnovoErrorType errors thrown above propagate unchanged.
     */
    override fun deleteIssue(publicationId: Int, issueId: Int, deleteBookmarks: Boolean) {
        try {
            if (!existsIssue(publicationId, issueId)) {
                throw CalnovoErrorType.ContentError("Issue not exists")
            }

            if (databaseRepository.isIssueDownloading(publicationId, issueId)) {
                throw CalnovoErrorType.InternalError("Issue is being downloaded")
            }

            databaseRepository.callInTransaction(Callable<Void> {
                deleteIssueContent(publicationId, issueId, deleteBookmarks)
                null
            })
        } catch (sqle: SQLException) {
            throw CalnovoErrorType.InternalError(sqle.message!!)
        }
    }

    /**
     * Unlike deleteIssue, this does not refuse an issue that is still downloading. Inside one
     * transaction it removes the priority-download entry and metadata before the content.
     */
    override fun deleteIssueAndMetadata(publicationId: Int, issueId: Int, deleteBookmarks: Boolean) {
        try {
            if (!existsIssue(publicationId, issueId)) {
                throw CalnovoErrorType.ContentError("Issue not exists")
            }
            databaseRepository.callInTransaction(Callable<Void> {
                deleteIssuePriorityItem(publicationId, issueId)
                deleteIssueMetadata(publicationId, issueId)
                deleteIssueContent(publicationId, issueId, deleteBookmarks)
                null
            })
        } catch (sqle: SQLException) {
            throw CalnovoErrorType.InternalError("Issue not exists")
        }
    }

    /**
     * The directory is checked only when the row exists. A row whose directory is gone counts as
     * missing, so both delete methods throw ContentError for it.
     */
    override fun existsIssue(publicationId: Int, issueId: Int): Boolean {
        return databaseRepository.existsIssue(publicationId, issueId) &&
            fileSystemRepository.getIssueDir(publicationId, issueId).exists()
    }

    /**
     * Returns null when no issue row has this id.
     */
    override fun getDownloadStatus(issueId: Int): Int? =
        databaseRepository.getIssue(issueId)?.downloadStatus

    /**
     * Returns null when the row is missing or the query throws SQLException, which is logged.
     */
    override fun getIssueInformation(issueId: Int): IssueInformation? {
        try {
            val table = databaseRepository.getIssue(issueId)

            if (table != null) {
                return createFromIssueTable(table)
            }
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
        }

        return null
    }

    /**
     * NOT_EXISTS (0) wins over the download flag. For example, a row that is marked as downloading
     * but has no directory gives 0, not DOWNLOADING (1). An existing issue gives DOWNLOADING if it
     * is marked as downloading and COMPLETED (2) if not.
     */
    @IssueStatus
    override fun getIssueStatus(publicationId: Int, issueId: Int): Int {
        return when {
            existsIssue(publicationId, issueId) -> {
                when {
                    databaseRepository.isIssueDownloading(publicationId, issueId) -> DOWNLOADING
                    else -> COMPLETED
                }
            }
            else -> NOT_EXISTS
        }
    }

    /**
     * A null result from getIssues gives an empty list. If an SQLException is thrown partway, it
     * is logged and the issues mapped so far are still returned.
     */
    override fun getIssuesInformation(): List<IssueInformation> {
        val issues: MutableList<IssueInformation> = mutableListOf()
        try {
            databaseRepository.getIssues()?.forEach { issue ->
                issues.add(createFromIssueTable(issue))
            }
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
        }
        return issues
    }

    /**
     * Drops all tables and deletes the directory files in the same transaction callback. An
     * SQLException is rethrown as InternalError.
     */
    override fun removeAllData() {
        try {
            databaseRepository.callInTransaction(Callable<Void> {
                databaseRepository.deleteTables()
                fileSystemRepository.deleteDirectoryFiles()
                null
            })
        } catch (sqle: SQLException) {
            throw CalnovoErrorType.InternalError(sqle.message!!)
        }
    }

    /**
     * Does nothing if the issue is not found. Otherwise it stamps lastOpenedDate with the current
     * time and writes the row back.
     */
    override fun updateLastTimeOpened(issueId: Int) {
        val issue = databaseRepository.getIssue(issueId)
        if (issue != null) {
            issue.lastOpenedDate = Date()
            databaseRepository.createOrUpdateIssue(issue)
        }
    }

    /**
     * Makes two extra count queries for each issue, so getIssuesInformation costs two more queries
     * for each row it maps.
     */
    private fun createFromIssueTable(issue: IssuesTable): IssueInformation {
        val publicationId = issue.publication.publicationId
        val issueId = issue.issueId
        val pendingPages = databaseRepository.getPendingPagesCount(publicationId, issueId)
        val pendingStories = databaseRepository.getPendingStoriesCount(publicationId, issueId)
        // USER owner auth type maps to 0 and GUEST maps to 1. Any other value maps to -1.
        val isOwnerUser = when {
            issue.ownerAuthType == UserRepositoryImpl.SdkUserAuthType.USER.value -> 0
            issue.ownerAuthType == UserRepositoryImpl.SdkUserAuthType.GUEST.value -> 1
            else -> -1
        }
        // Each story counts once, plus its own ads. For example, 3 stories with 2 ads, no ads and
        // null ads give 3 + 2 + 0 = 5. Null stories give 0.
        var numberAds = 0
        issue.stories?.let { stories ->
            numberAds += stories.size
            for (story in stories) {
                story.ads?.let { ads ->
                    numberAds += ads.size
                }
            }
        }
        return IssueInformation(
            pubId = publicationId,
            issueId = issueId,
            issueLegacyId = issue.issueLegacyId,
            numberPages = issue.pages?.size ?: 0,
            numberAds = numberAds,
            pubName = issue.publication.name,
            issuePublishDate = issue.publishDate,
            issueName = issue.name,
            coverImage = issue.coverImage,
            isAllStoriesAvailable = pendingStories == 0L,
            isAllPagesAvailable = pendingPages == 0L,
            isAllowHtml = isAllowHtml(issue),
            isAllowPDF = isAllowPdf(issue),
            lastTimeOpened = issue.lastReadPosition,
            isIssueReadMyUser = false,
            lastReaderMode = issue.lastReaderMode,
            contentPathFile = issue.issueDir,
            isRightToLeft = issue.isRightToLeft,
            userOwnPublication = isOwnerUser,
            ownerId = issue.ownerId
        )
    }

    /**
     * Callers check existsIssue first, so the issue row is expected here. Any SQLException is
     * logged and swallowed, so the transaction callback still returns normally.
     */
    private fun deleteIssueContent(publicationId: Int, issueId: Int, deleteBookmarks: Boolean) {
        try {
            val issue = databaseRepository.getIssue(issueId)

            // Bookmarks are removed only on request. Otherwise story and PDF bookmarks stay in the
            // database after the issue is gone.
            if (deleteBookmarks) {
                databaseRepository.deleteStoryBookmarks(publicationId, issueId)
                databaseRepository.deletePdfBookmarks(publicationId, issueId)
            }

            databaseRepository.deleteIssue(issue!!)
            // The count is taken after the row is deleted. For example, with issues 7 and 8 in one
            // publication, deleting 7 leaves 1, so only issue 7's directory is removed. Deleting 8
            // next leaves 0, so the publication's files and row are removed.
            if (databaseRepository.getIssuesCountByPublication(publicationId) == 0L) {
                fileSystemRepository.deletePublication(publicationId)
                databaseRepository.deletePublication(publicationId)
            } else {
                fileSystemRepository.deleteIssue(publicationId, issueId)
            }
        } catch (sqle: SQLException) {
            Log.e(TAG, sqle.message, sqle)
        }
    }

    private fun deleteIssueMetadata(publicationId: Int, issueId: Int) {
        databaseRepository.deleteIssueMetadata(publicationId, issueId)
    }

    private fun deleteIssuePriorityItem(publicationId: Int, issueId: Int) {
        databaseRepository.deletePriorityDownload(publicationId, issueId)
    }

    /**
     * HTML is allowed only when the issue both permits XML and has XML content.
     */
    private fun isAllowHtml(issue: IssuesTable) = issue.allowXML() && issue.hasXML()

    /**
     * PDF needs both the permission and the PDF flag on the issue.
     */
    private fun isAllowPdf(issue: IssuesTable) = issue.allowPDF() && issue.isHasPDF

    /**
     * Source-only marker for ints that hold one of the status constants below. It has no effect at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class IssueStatus

    companion object {
        private val TAG = SdkContentProviderImpl::class.java.simpleName
        /**
         * Values returned by getIssueStatus.
         */
        const val NOT_EXISTS = 0
        const val DOWNLOADING = 1
        const val COMPLETED = 2
    }
}

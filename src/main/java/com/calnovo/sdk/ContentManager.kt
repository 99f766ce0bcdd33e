/*
 * Implements the SDK content API on top of the download, database, file system and bookmark
 * layers. Most methods rethrow CalnovoException as is and wrap any other throwable in
 * CalnovoErrorType.InternalError, so callers see only SDK error types. Deleting issues always
 * pauses the downloader and restarts it afterwards; expired-issue cleanup uses the auto-delete
 * preference, deletes through deleteIssues and then posts an ExpiredIssuesDeletedEvent on the main
 * dispatcher via ExpiredIssuesDeletedAction.
 */
package com.calnovo.sdk

import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.content.event.ExpiredIssuesDeletedEvent
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import app.coroutine.CoroutineDispatchers
import java.io.File
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

private val TAG: String = ContentManager::class.java.name

class ContentManager(
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val issueDownloaderInteractor: IssueDownloaderInteractor,
    private val databaseRepository: DatabaseRepository,
    private val calnovoPreferencesManager: com.calnovo.sdk.CalnovoProPreferences,
    private val sdkContentProvider: SdkContentProvider,
    private val fileSystemRepository: FileSystemRepository,
    private val bookmarksInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : com.calnovo.sdk.CalnovoProContent {

    // Names are only reported when exactly one issue was deleted
    internal fun notifyExpiredIssuesDeleted(issues: List<IssuesTable>) {
        // An empty list still posts an event with count 0 and null names.
        val (issueName, publicationName) = if (issues.size == 1) {
            val table = issues.first()
            Pair(table.name, table.publication.name)
        } else {
            Pair(null, null)
        }
        EventBus.getDefault().post(ExpiredIssuesDeletedEvent(issues.size, issueName, publicationName))
    }

    /**
     * Cancels the transfer first and then removes the issue's records while keeping its files.
     */
    override suspend fun cancelDownload(issueId: Int) {
        try {
            issueDownloaderInteractor.cancelDownload(issueId)
            deleteIssues(listOf(issueId), false)
        } catch (e: CalnovoErrorType.ContentError) {
            Log.e(TAG, e.message.toString())
        } catch (ze: CalnovoException) {
            // CalnovoExceptions pass through unchanged. Any other throwable is wrapped as an
            // InternalError, whose message is empty when the original had none.
            throw ze
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }

    override suspend fun deleteExpiredIssues() {
        Log.i(TAG, "Deleting expired Issues older than: ${calnovoPreferencesManager.defaultAutoDeleteMode}")
        try {
            // Example: with MONTH on March 31 the cutoff is March 1, so an issue last opened on
            // February 28 is expired; any mode other than WEEK or MONTH deletes nothing.
            val cal = when (calnovoPreferencesManager.defaultAutoDeleteMode) {
                AutoDeleteMode.WEEK -> Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) }
                AutoDeleteMode.MONTH -> Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -30) }
                else -> return
            }

            // A null issue list ends the cleanup with no deletion and no event.
            val issueList = databaseRepository.getIssues() ?: return
            val expired = issueList.filter { it.lastOpenedDate < cal.time }
            val expiredId = expired.map { it.issueId }
            // Files are kept; only the issues' records are removed.
            deleteIssues(expiredId, false)
            // The event is posted on the main dispatcher after deletion, even when no issue
            // expired.
            withContext(coroutineDispatchers.main, ExpiredIssuesDeletedAction(expired, this@ContentManager))
        } catch (ze: CalnovoException) {
            throw ze
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }

    override suspend fun deleteIssues(issueIds: List<Int>, deleteFiles: Boolean): Boolean {
        try {
            // An empty list deletes nothing, but the finally block still restarts the downloader.
            if (issueIds.isNotEmpty()) {
                // The downloader is paused so it does not keep working on issues while they are
                // being deleted.
                downloadServiceInteractor.stopDownloader()
                for (issueId in issueIds) {
                    val info = getIssueInfo(issueId)
                    if (info != null) {
                        // Issues that are not fully downloaded also lose their metadata; fully
                        // downloaded ones go through deleteIssue.
                        if (!info.isFullDownloaded()) {
                            sdkContentProvider.deleteIssueAndMetadata(info.publicationId, issueId, deleteFiles)
                        } else {
                            sdkContentProvider.deleteIssue(info.publicationId, issueId, deleteFiles)
                        }
                    } else Log.e(TAG, "Issue does not exists on sdk")
                }
            }
            return true
        } catch (ze: CalnovoException) {
            throw ze
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        } finally {
            // Runs after success and after failure, so the downloader restarts even when a
            // deletion throws.
            downloadServiceInteractor.startDownloader()
        }
    }

    override suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>) {
        try {

            bookmarksInteractor.deletePdfBookmarks(bookmarks)
        } catch (ze: CalnovoException) {
            throw ze
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }

    override suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>) {
        try {
            bookmarksInteractor.deleteStoryBookmarks(bookmarks)
        } catch (ze: CalnovoException) {
            throw ze
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }

    override suspend fun downloadIssue(issueId: Int) {
        try {
            val request = issueDownloaderInteractor.getDownloadIssueRequest(issueId)
            issueDownloaderInteractor.downloadIssue(request)
        } catch (e: CancellationException) {
            deleteIssues(arrayListOf(issueId))
        } catch (ze: CalnovoException) {
            throw ze
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }

    override suspend fun getAllPdfBookmarks(): List<PdfBookmark> {
        return try {
            bookmarksInteractor.getAllPdfBookmarks()
        } catch (ze: CalnovoException) {
            throw ze
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }

    override suspend fun getAllStoryBookmarks(): List<StoryBookmark> {
        return try {
            bookmarksInteractor.getAllStoryBookmarks()
        } catch (ze: CalnovoException) {
            throw ze
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }

    override suspend fun getIssueInfo(issueId: Int): IssueInformation? {
        return sdkContentProvider.getIssueInformation(issueId)
    }

    /**
     * Returns 0 when the issue is unknown, since the non-null assertion then throws into the
     * catch, and also when reading the directory size fails.
     */
    override suspend fun getIssueSize(issueId: Int): Long {
        var size = 0L
        try {
            val basePath = getIssueInfo(issueId)!!.contentPathFile
            size = fileSystemRepository.sizeOfDirectory(File(basePath))
        } catch (e: Exception) {
            Log.e(TAG, "Unexpected error while getting directory Size: $issueId", e)
        }
        return size
    }

    override suspend fun getIssuesInfo(): List<IssueInformation> {
        return sdkContentProvider.getIssuesInformation()
    }

    override suspend fun hasBookmarks(publicationId: Int, issueId: Int): Boolean {
        return try {
            bookmarksInteractor.hasBookmarks(publicationId, issueId)
        } catch (ze: CalnovoException) {
            throw ze
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }

    /**
     * Stops the downloader and does not restart it.
     */
    override suspend fun removeAllData() {
        try {
            downloadServiceInteractor.stopDownloader()
            sdkContentProvider.removeAllData()
        } catch (ze: CalnovoException) {
            throw ze
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }

    override suspend fun syncBookmarks() {
        try {
            bookmarksInteractor.syncBookmarks()
        } catch (ze: CalnovoException) {
            throw ze
        } catch (e: Throwable) {
            throw CalnovoErrorType.InternalError(e.message ?: "")
        }
    }
}

/*
 * Loads the library issues for the current newsstand and user by syncing them into local storage,
 * then returns the downloaded issues from the store. It first syncs archived issues, then requests
 * library pages through the injected sync until it reports no further page, and stops early with a
 * cancellation error if the user is logged out. Next it deletes reader-held issues that are not
 * pending. The request start date is the user's last login date formatted in UTC.
 */
package com.calnovo.baseapplication.library.domain

import android.annotation.SuppressLint
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.settings.ReaderService
import app.library.store.LibraryIssueStore
import app.paywall.config.user.UserPreferences
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.database_app.model.dao.LibraryIssueTable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class LibraryIssuesLoaderInteractorImpl(private val libraryIssuesSyncInteractor: LibraryIssuesSync,
                                        private val archiveInteractor: ArchiveSyncService,
                                        private val newsstandsDatabaseRepository: LibraryIssueStore,
                                        private val sdkRepository: ReaderService,
                                        private val userManagerRepository: UserPreferences) : LibraryIssuesLoaderInteractor {

    /**
     * The sync has to finish before the store is read, so the returned list reflects this run; if
     * the sync throws, nothing is reset or returned.
     */
    override suspend fun loadLibraryIssues(): List<LibraryIssueTable> {
        val newsstand = newsstandsDatabaseRepository.getCurrentNewsstand()
        val newsstandId = newsstand.id
        val userID = userManagerRepository.getUserId()
        val requestStartDate = requestStartDate
        syncLibraryIssuesDB(newsstandId, userID, requestStartDate)
        updateLastTimeLibraryRequested()
        return newsstandsDatabaseRepository.getDownloadedIssues()
    }

    private suspend fun syncLibraryIssuesDB(newsstandId: Int, userID: Long?, requestStartDate: String) {
        archiveInteractor.syncArchived()
        // Page starts at 0 and is incremented before each request, so the first request asks for
        // page 1.
        var page = 0
        var shouldSyncNextIssues = true
        // Request library pages until no more are reported; a logout in between cancels the sync.
        while (shouldSyncNextIssues) {
            page++
            if (!userManagerRepository.isUserLogged()) {
                newsstandsDatabaseRepository.hasIssues()
                userManagerRepository.logout()
                throw CalnovoErrorType.CancellationException()
            }
            // Results of true, true and false mean pages 1, 2 and 3 are requested, and then the
            // loop ends.
            shouldSyncNextIssues = libraryIssuesSyncInteractor.syncLibraryIssues(newsstandId, userID, page, requestStartDate)
        }
        updateIssuesContent()
    }

    private suspend fun updateIssuesContent() {
        val deletedIssues = sdkRepository.getIssuesInformation()
        val pendingIssues = newsstandsDatabaseRepository.getPendingIssues()
        val pendingIdsIssues = pendingIssues.map { it.issueId }
        // If the reader holds issues 1, 2 and 3 and issue 2 is pending, only 1 and 3 are deleted;
        // subtract also drops duplicate ids.
        val deletedIdsIssues: List<Int> = deletedIssues.map { it.issueId }.subtract(pendingIdsIssues).toList()
        sdkRepository.deleteIssues(deletedIdsIssues, true)
    }

    /**
     * Calculate start date for request.
     * @return start date
     */
    private val requestStartDate: String
        private get() = formatRequestStartDate(userManagerRepository.getLastLoginDate())

    /**
     * Format request start date.
     * @param calendar date to format
     * @return formatted date
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatRequestStartDate(calendar: Date): String {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; UTC
        // keeps the output independent of the device time zone.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormatter.format(calendar)
    }

    private fun updateLastTimeLibraryRequested(): Boolean {
        // Preferences are reset only while the user is still logged in; the result is true either
        // way.
        if (userManagerRepository.isUserLogged()) {
            userManagerRepository.resetPreferences()
        }
        return true
    }
}

/*
 * Records archive and unarchive actions on library issues in the local issue store and pushes
 * unsynchronized changes to the remote archive service. updateArchiveState sends one analytics
 * event per issue, updates its stored row, then runs syncArchived once for the whole batch.
 * syncArchived splits pending unsynchronized rows into archived and unarchived sets and sends each
 * in pages of SYNC_PAGE_SIZE. A page is marked synchronized only after its request returns.
 * Syncing is skipped for a logged-out user, and a network error ends a sync with a log line.
 */
package com.calnovo.baseapplication.library.domain

import android.util.Log
import android.util.SparseArray
import com.sew.news.R
import com.calnovo.baseapplication.archive.ArchiveStateDto
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.domain.mapper.mapArchiveIssueDto
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.database_app.model.dao.LibraryIssueTable
import app.library.store.LibraryIssueStore
import app.network.api.ArchivedIssuesApi
import app.paywall.config.user.UserPreferences
import java.sql.SQLException
import kotlinx.coroutines.delay

class ArchiveInteractorImpl(
    private val archiveNetworkService: ArchivedIssuesApi,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val calnovoAnalyticsRepository: EventTracker,
    private val userManagerRepository: UserPreferences
) : ArchiveSyncService {

    /**
     * Only CalnovoErrorType.NetworkError is caught here; any other failure from the store, mapping
     * or network calls propagates to the caller, including through updateArchiveState.
     */
    @Throws(CalnovoErrorType.InternalError::class)
    override suspend fun syncArchived() {
        if (userManagerRepository.isUserLogged().not())
            return
        try {
            val localArchivedList = getNonSyncedIssues()
            if (localArchivedList.isNotEmpty()) {
                // Each pending row goes into exactly one request: archived rows through
                // putArchived, unarchived ones through deleteArchived, and archived rows are sent
                // first.
                val archivedIssues = localArchivedList.filter { it.isArchived }
                putArchivedRemotely(archivedIssues)
                val notArchivedList = localArchivedList.filter { !it.isArchived }
                deleteArchivedRemotely(notArchivedList)
            }

            // The count includes unarchived rows sent for deletion, and the line is logged even
            // when the list is empty.
            Log.i(ArchiveConstants.TAG, "${localArchivedList.size} local archived uploaded")
        } catch (noNetworkConnection: CalnovoErrorType.NetworkError) {
            Log.i(ArchiveConstants.TAG, "Network error in sync archived remotely")
        }
    }

    private suspend fun getNonSyncedIssues() =
        newsstandsDatabaseRepository.getPendingIssues().filter { !it.isSynchronized }

    private suspend fun putArchivedRemotely(archivedIssues: List<LibraryIssueTable>) {
        if (archivedIssues.isNotEmpty()) {
            // For example, 2500 archived rows give pages of 1000, 1000 and 500, sent as three
            // separate requests.
            val pages: List<List<LibraryIssueTable>> =
                archivedIssues.chunked(ArchiveConstants.SYNC_PAGE_SIZE)

            for (page in pages) {
                val archiveIssueDTOList =
                    page.map { libraryIssueTable ->
                        mapArchiveIssueDto(
                            libraryIssueTable,
                            userManagerRepository.getUserId()
                        )
                    }
                archiveNetworkService.putArchived(archiveIssueDTOList)
                // Marking rows after the call means a page whose request throws stays
                // unsynchronized for the next sync, while pages already sent keep their new state.
                saveArchived(page, isSynchronized = true)

                // The pause follows only full pages, so 2500 rows wait twice for 5000 ms, and 1000
                // rows wait once even though no page follows.
                if (page.size >= ArchiveConstants.SYNC_PAGE_SIZE) {
                    delay(ArchiveConstants.BULK_DELAY)
                }
            }
        }
    }

    /**
     * Works like putArchivedRemotely, but sends the pages through deleteArchived.
     */
    private suspend fun deleteArchivedRemotely(notArchivedList: List<LibraryIssueTable>) {
        if (notArchivedList.isNotEmpty()) {
            val pages: List<List<LibraryIssueTable>> =
                notArchivedList.chunked(ArchiveConstants.SYNC_PAGE_SIZE)
            for (page in pages) {
                val archiveIssueDTOList =
                    page.map { libraryIssueTable ->
                        mapArchiveIssueDto(
                            libraryIssueTable,
                            userManagerRepository.getUserId()
                        )
                    }
                archiveNetworkService.deleteArchived(archiveIssueDTOList)
                saveArchived(page, isSynchronized = true)
                if (page.size >= ArchiveConstants.SYNC_PAGE_SIZE) {
                    delay(ArchiveConstants.BULK_DELAY)
                }
            }
        }
    }

    /**
     * Makes one countIssues call per row with its publication id, issue id and the flag; an empty
     * list makes no store call.
     */
    private fun saveArchived(
        archivedIssues: List<LibraryIssueTable>,
        isSynchronized: Boolean
    ) {
        if (archivedIssues.isNotEmpty()) {
            // The try wraps the whole loop, so an SQLException skips the remaining rows of the
            // page and is only logged, never rethrown.
            try {
                archivedIssues.forEach { libraryIssueTable ->
                    newsstandsDatabaseRepository.countIssues(
                        libraryIssueTable.publicationId,
                        libraryIssueTable.issueId,
                        isSynchronized
                    )
                }
            } catch (queryFailure: SQLException) {
                Log.e(ArchiveConstants.TAG, queryFailure.message, queryFailure)
            }
        }
    }

    /**
     * Returns true when at least one updateIssues call reports more than zero rows.
     */
    override suspend fun updateArchiveState(issues: List<ArchiveStateDto>): Boolean {
        var shouldRefresh = false
        issues.forEach { issue ->
            if (issue.isCheckout != null) {
                // Inside this branch isCheckout is smart-cast to Boolean, so the three-argument
                // trackers add an access type; a null isCheckout sends events without it.
                when {
                    issue.archived ->
                        trackArchiveAction(
                            issue.publicationId,
                            issue.issuedId,
                            issue.isCheckout
                        )
                    else ->
                        trackUnarchiveAction(
                            issue.publicationId,
                            issue.issuedId,
                            issue.isCheckout
                        )
                }
            } else {
                when {
                    issue.archived -> trackArchiveAction(issue.publicationId, issue.issuedId)

                    else -> trackUnarchiveAction(issue.publicationId, issue.issuedId)
                }
            }

            val issuesUpdated = newsstandsDatabaseRepository.updateIssues(
                issue.publicationId,
                issue.issuedId,
                issue.archived,
                false
            )
            // For example, update counts of 0, 2 and 0 give true; once true, the flag stays true.
            shouldRefresh = shouldRefresh || issuesUpdated > 0
        }

        // Runs once after all rows are updated; its early return for a logged-out user still
        // leaves the local updates and events in place.
        syncArchived()
        return shouldRefresh
    }

    /**
     * Sends the archive event with only the publication and issue ids, keyed by their string
     * resource ids.
     */
    private fun trackArchiveAction(publicationId: Int, issueId: Int) {
        val params = SparseArray<String>(3).apply {
            put(R.string.an_param_publication_id, publicationId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
        }

        calnovoAnalyticsRepository.trackAction(
            eventName = R.string.an_action_library_archive,
            parameters = params
        )
    }

    private fun trackArchiveAction(publicationId: Int, issueId: Int, isCheckout: Boolean) {
        val params = SparseArray<String>(3).apply {
            put(R.string.an_param_publication_id, publicationId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
            // The access type value is the text getEventName returns for the checkout or
            // entitlement resource, chosen by isCheckout.
            val accessType = if (isCheckout) {
                calnovoAnalyticsRepository.getEventName(
                    R.string.an_value_access_type_checkout
                )
            } else {
                calnovoAnalyticsRepository.getEventName(
                    R.string.an_value_access_type_entitlement
                )
            }
            put(R.string.an_param_access_type, accessType)
        }

        calnovoAnalyticsRepository.trackAction(
            eventName = R.string.an_action_library_archive,
            parameters = params
        )
    }


    /**
     * Same parameters as the three-argument archive tracker, reported under the unarchive action.
     */
    private fun trackUnarchiveAction(publicationId: Int, issueId: Int, isCheckout: Boolean) {
        val params = SparseArray<String>(3).apply {
            put(R.string.an_param_publication_id, publicationId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
            val accessType = if (isCheckout) {
                calnovoAnalyticsRepository.getEventName(
                    R.string.an_value_access_type_checkout
                )
            } else {
                calnovoAnalyticsRepository.getEventName(
                    R.string.an_value_access_type_entitlement
                )
            }
            put(R.string.an_param_access_type, accessType)
        }

        calnovoAnalyticsRepository.trackAction(
            eventName = R.string.an_action_library_unarchive,
            parameters = params
        )
    }

    /**
     * Unarchive counterpart of the two-argument tracker, used when isCheckout is null.
     */
    private fun trackUnarchiveAction(publicationId: Int, issueId: Int) {
        val params = SparseArray<String>(3).apply {
            put(R.string.an_param_publication_id, publicationId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
        }

        calnovoAnalyticsRepository.trackAction(
            eventName = R.string.an_action_library_unarchive,
            parameters = params
        )
    }
}

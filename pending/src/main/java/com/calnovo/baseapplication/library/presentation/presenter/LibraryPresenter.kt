package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.data.LibrarySyncController
import com.calnovo.baseapplication.library.DownloadStatus
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService.OnSyncErrorListener
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService.OnSyncStartedListener
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService.OnSyncSuccessListener
import com.calnovo.baseapplication.library.presentation.view.library.LibraryViewState
import com.calnovo.baseapplication.library.presentation.view.library.SyncStatus
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LibraryPresenter {

    private inner class OnIssueStartedCoroutine(
        private val issueId: Int,
        private val publicationId: Int
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            // View state changes run on the main dispatcher; the tracking call below runs after
            // this block returns, on the caller's context.
            withContext(coroutineDispatchers.main()) {
                updateIssueViewDownloadStatus(
                    issueId,
                    DownloadStatus.InProgress,
                    0.01f
                )
            }

            libraryTracker.trackActionDownloadStarted(publicationId, issueId)
        }
    }

    private inner class OnIssueStoppedCoroutine(
        private val issueId: Int,
        private val publicationId: Int
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            withContext(coroutineDispatchers.main()) {
                updateIssueViewDownloadStatus(
                    issueId,
                    DownloadStatus.InProgress,
                    0.0f
                )
            }

            libraryTracker.trackActionDownloadStopped(publicationId, issueId)
        }
    }

    private inner class OnPauseCoroutine(
        private val issueId: Int
    ) : suspend () -> Any? {
        override suspend fun invoke(): Any? =
            withContext(coroutineDispatchers.main()) {
                updateIssueViewDownloadStatus(
                    issueId,
                    DownloadStatus.InProgress,
                    0.0f
                )
            }
    }

    private inner class OnProgressChangedCoroutine(
        private val issueId: Int,
        private val issuePercent: Float
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            withContext(coroutineDispatchers.main()) {
                updateIssueViewDownloadStatus(
                    issueId,
                    DownloadStatus.InProgress,
                    issuePercent
                )
                // Progress arriving means the download is running again, so any forbidden-error
                // dialog still shown is dismissed.
                view.dismissForbiddenDialogError()
            }
        }
    }

    private inner class OnIssueCompletedCoroutine(
        private val issueItem: AtomicReference<Any?>,
        private val issueId: Int
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            withContext(coroutineDispatchers.main()) {
                // The updated item is published through the reference so the caller can read it
                // after this coroutine finishes.
                issueItem.set(updateIssueViewDownloadStatus(issueId, DownloadStatus.JustDownloaded))
            }

            // Suspends for three seconds after marking the issue as just downloaded, so whoever
            // awaits this coroutine resumes only after that pause.
            delay(3000L)
        }
    }

    private inner class OnErrorCoroutine(
        private val publicationId: Int,
        private val issueId: Int
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            // The hide-error coroutine is launched before the status update, and the stop is
            // tracked only after the update on the main dispatcher returns.
            launchHideErrorCoroutine(publicationId, issueId)

            withContext(coroutineDispatchers.main(), UpdateDownloadStatusCoroutine(this))

            libraryTracker.trackActionDownloadStopped(publicationId, issueId)
        }
    }

    inner class SyncServiceConnectionListener :
        LibrarySyncController.SyncServiceConnectedListener {
        /**
         * Listeners are registered only once the sync service is connected; each callback renders
         * a sync state.
         */
        override fun onSyncServiceConnected() {
            syncLibraryServiceRepository.setOnSyncErrorListener(object : OnSyncErrorListener {
                override fun onSyncError() {
                    render(LibraryViewState.SyncState(SyncStatus.ERROR))
                }
            })
            syncLibraryServiceRepository.setOnSyncSuccessListener(object : OnSyncSuccessListener {
                override fun onSyncSuccess() {
                    render(LibraryViewState.SyncState(SyncStatus.SYNCED))
                    // Items are fetched again only after a successful sync.
                    fetchLibraryItems()
                }
            })
            syncLibraryServiceRepository.setOnSyncStartedListener(object : OnSyncStartedListener {
                override fun onSyncStarted() {
                    // Cached items are cleared when a sync starts, so a failed sync leaves the
                    // list empty.
                    allItems = emptyList()
                    render(LibraryViewState.SyncState(SyncStatus.SYNCING))
                }
            })
        }
    }
}

package com.calnovo.baseapplication.library.presentation.presenter

import android.util.Log
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor
import com.calnovo.baseapplication.library.domain.LibrarySyncController
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncPresenter
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncView
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager

class LibrarySyncServicePresenter(
        private val view: LibrarySyncView,
        private val syncLibraryServiceRepository: LibrarySyncController,
        private val libraryIssuesLoaderInteractor: LibraryIssuesLoaderInteractor,
        private val calnovoAnalyticsRepository: EventTracker,
        private val calnovoCoroutineDispatchers: CoroutineDispatchers) : TaskManager(), LibrarySyncPresenter {

    /**
     * Saves the sync flag before notifying the view and tracking analytics, so the view reads the
     * synced state.
     */
    private fun onLibrarySync() {
        syncLibraryServiceRepository.saveSyncLibrary(true)
        view.onLibrarySynced()
        calnovoAnalyticsRepository.trackAction(R.string.an_action_sync_finished, null)
    }

    /**
     * Errors are logged and reported to the view; the sync flag stays false as set at the start of
     * syncLibrary.
     */
    private fun onLibrarySyncError(error: Throwable) {
        Log.e(LibrarySyncServicePresenterTags.TAG, "library sync error", error)
        view.onLibrarySyncError()
    }

    /**
     * The sync flag is cleared before loading and set again only in onLibrarySync, so a failed or
     * interrupted load leaves the library marked as not synced. A sync cancelled by a logout ends
     * the service as a failed one does.
     */
    override fun syncLibrary() {
        runTask({
            syncLibraryServiceRepository.saveSyncLibrary(false)
            libraryIssuesLoaderInteractor.loadLibraryIssues()

        }, onCancel = { view.onLibrarySyncError() }, onSuccess = { issues -> onLibrarySync() }, onError = { error -> onLibrarySyncError(error) }, dispatchers = calnovoCoroutineDispatchers)
    }
}

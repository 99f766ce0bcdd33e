/*
 * Carries out startup steps by delegating to the reader contract, sharing, library-sync and
 * analytics collaborators. Reader setup registers a callback that turns each reported issue
 * identifier into an archive update, run through launchTask with the injected dispatchers.
 * Analytics setup gives the tracker a download function, logs in the current user when there is
 * one, and then attaches each tracker to the reader.
 */
package com.calnovo.baseapplication.initialization.domain.interactor

import app.coroutine.CoroutineDispatchers
import app.coroutine.TaskLauncher.launchTask
import app.paywall.config.user.UserPreferences
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.domain.mapper.mapIssueIdentifierToArchiveDto
import com.calnovo.baseapplication.reader.contract.ReaderContract
import com.calnovo.baseapplication.library.domain.LibrarySyncController
import com.calnovo.baseapplication.domain.SharingInteractor
import com.calnovo.sdk.CalnovoPro

class CalnovoApplicationInteractorImpl(
    private val calnovoReaderInitializationRepository: ReaderContract,
    private val userManagerRepository: UserPreferences,
    private val archiveInteractor: ArchiveSyncService,
    private val syncLibraryServiceRepository: LibrarySyncController,
    private val analyticsTrackerInteractor: Tracker,
    private val branchIoRepository: SharingInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : CalnovoApplicationInteractor {

    // Runs on freshly created default dispatchers, not the injected ones
    private fun downloadIssue(issueId: Int) {
        // This function is handed to the tracker in initializeAnalytics, so the tracker decides
        // when an issue id is downloaded.
        launchTask(
            { CalnovoPro.sdk().content.downloadIssue(issueId) },
            dispatchers = CoroutineDispatchers()
        )
    }

    override fun initializeReaderSDK() {
        calnovoReaderInitializationRepository.initializeReader()
        // The callback is registered only after initializeReader has run on the same contract.
        calnovoReaderInitializationRepository.setThankYouCallbackAction {
            launchTask(
                {
                    // Each callback invocation sends a one-element list whose DTO is built with
                    // the flag true.
                    archiveInteractor.updateArchiveState(
                        listOf(
                            mapIssueIdentifierToArchiveDto(it, true)
                        )
                    )
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    override fun initializeSharingRepository() = branchIoRepository.initialize()

    override fun initializeSyncLibraryService() =
        syncLibraryServiceRepository.initializeSyncLibraryService()

    override fun initializeAnalytics() {
        analyticsTrackerInteractor.initialize(::downloadIssue)
        // Login is attempted only for a logged-in user, so anonymous sessions reach the tracker
        // without a user id.
        if (userManagerRepository.isUserLogged()) {
            analyticsTrackerInteractor.login(userManagerRepository.getUserId())
        }
        // The tracker list is read after initialize and login, and each entry is passed to the
        // reader in iteration order.
        analyticsTrackerInteractor.trackers
            .forEach(calnovoReaderInitializationRepository::addAnalyticTracker)
    }
}

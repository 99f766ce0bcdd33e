/*
 * Supplies the library sync screen with its view, a presenter, and the sync and loader interactors
 * that the presenter consumes. The view given at construction is kept only for provideView, while
 * the presenter receives its view through the contract parameter. Building order follows the
 * dependencies: the sync interactor feeds the loader, and the loader feeds the presenter.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesSync
import com.calnovo.baseapplication.library.domain.LibraryIssuesSyncInteractorImpl
import com.calnovo.baseapplication.library.domain.LibrarySyncController
import com.calnovo.baseapplication.library.presentation.presenter.LibrarySyncServicePresenter
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncPresenter
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncView
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.settings.ReaderService
import app.paywall.config.user.UserPreferences
import app.coroutine.CoroutineDispatchers
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi

internal class LibrarySyncModule constructor(private val view: LibrarySyncView) {

    internal fun provideView() = view

    /**
     * The presenter combines the view contract, the sync controller, the loader, an event tracker
     * and the coroutine dispatchers, passed in that order, and is exposed as LibrarySyncPresenter.
     */
    internal fun providePresenter(
        contract: LibrarySyncView,
        syncLibraryServiceRepository: LibrarySyncController,
        loaderInteractor: LibraryIssuesLoaderInteractor,
        calnovoAnalyticsRepository: EventTracker,
        calnovoCoroutineDispatchers: CoroutineDispatchers
    ): LibrarySyncPresenter {
        return LibrarySyncServicePresenter(contract,
                syncLibraryServiceRepository,
                loaderInteractor,
                calnovoAnalyticsRepository,
                calnovoCoroutineDispatchers)
    }

    /**
     * Built exactly as in AccessModule, so both screens get sync interactors made from the same
     * four inputs.
     */
    internal fun provideLibraryIssuesSyncInteractor(
        newsstandsService: NewsstandApi,
        newsstandsDatabaseRepository: LibraryIssueStore,
        calnovoSdkRepository: ReaderService,
        userManagerRepository: UserPreferences
    ): LibraryIssuesSync
    {
        return LibraryIssuesSyncInteractorImpl(newsstandsService,
                newsstandsDatabaseRepository,
                calnovoSdkRepository,
                userManagerRepository)
    }

    /**
     * The parameter list puts userManagerRepository before sdkRepository, but the constructor call
     * passes sdkRepository first, matching the order used in AccessModule.
     */
    internal fun provideLibraryIssuesLoaderInteractor(
        libraryIssuesSyncInteractor: LibraryIssuesSync,
        archiveInteractor: ArchiveSyncService,
        newsstandsDatabaseRepository: LibraryIssueStore,
        userManagerRepository: UserPreferences,
        sdkRepository: ReaderService
    ): LibraryIssuesLoaderInteractor
    {
        return LibraryIssuesLoaderInteractorImpl(
                libraryIssuesSyncInteractor,
                archiveInteractor,
                newsstandsDatabaseRepository,
                sdkRepository,
                userManagerRepository)
    }

}

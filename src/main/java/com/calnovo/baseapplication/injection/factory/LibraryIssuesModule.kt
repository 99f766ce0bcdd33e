/*
 * Assembles the library's issue interactors as a chain: the sync interactor feeds the loader, and
 * the loader feeds the library interactor. The bookmarks interactor is built alongside from the
 * issue store, library configuration, connectivity and reader. Each provider returns its
 * implementation cast to an interface, and those interface types are exactly what the next
 * provider requests. Changing one binding's type therefore means updating the provider that
 * consumes it.
 */
package com.calnovo.baseapplication.injection.factory

import android.content.Context
import app.paywall.config.user.UserPreferences
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.library.domain.BookmarkSyncInteractor
import com.calnovo.baseapplication.library.domain.LibraryBookmarksInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.library.domain.LibraryIssuesInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractor
import com.calnovo.baseapplication.library.domain.LibraryIssuesLoaderInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryIssuesRepository
import com.calnovo.baseapplication.library.domain.LibraryIssuesSync
import com.calnovo.baseapplication.library.domain.LibraryIssuesSyncInteractorImpl
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.settings.ReaderService
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import dagger.Module
import dagger.Provides

@Module
abstract class LibraryIssuesModule {

    /**
     * The source-screen label is read from string resources through the injected Context at
     * provide time and passed in as a plain string. The constructor takes the configuration before
     * the store, the reverse of the parameter order.
     */
    @Provides
    internal fun provideBookmarksInteractor(
        newsstandsDatabaseRepository: LibraryIssueStore,
        libraryConfigurationRepository: LibraryConfigurationRepository,
        calnovoAnalyticsRepository: EventTracker,
        connectivityRepository: ConnectivityRepository,
        calnovoSdkInteractor: IssueReader,
        context: Context
    ) = LibraryBookmarksInteractorImpl(
        libraryConfigurationRepository,
        newsstandsDatabaseRepository,
        calnovoAnalyticsRepository,
        connectivityRepository,
        calnovoSdkInteractor,
        context.getString(R.string.zsdk_an_value_sourcescreen_library)
    ) as BookmarkSyncInteractor

    /**
     * Consumes the loader bound by provideLibraryIssuesLoaderInteractor and is bound as
     * LibraryIssuesRepository. As with bookmarks, the configuration and store are swapped relative
     * to the parameter list.
     */
    @Provides
    internal fun provideLibraryInteractor(
        libraryIssuesLoaderInteractor: LibraryIssuesLoaderInteractor,
        newsstandsDatabaseRepository: LibraryIssueStore,
        libraryConfigurationRepository: LibraryConfigurationRepository,
        connectivityRepository: ConnectivityRepository,
        calnovoSdkRepository: ReaderService
    ) = LibraryIssuesInteractorImpl(
        libraryIssuesLoaderInteractor,
        libraryConfigurationRepository,
        newsstandsDatabaseRepository,
        connectivityRepository,
        calnovoSdkRepository
    ) as LibraryIssuesRepository

    /**
     * Takes the LibraryIssuesSync bound below. The constructor receives sdkRepository before
     * userManagerRepository, the reverse of the parameters, so the positional order must be kept
     * when editing.
     */
    @Provides
    internal fun provideLibraryIssuesLoaderInteractor(
        libraryIssuesSyncInteractor: LibraryIssuesSync,
        archiveInteractor: ArchiveSyncService,
        newsstandsDatabaseRepository: LibraryIssueStore,
        userManagerRepository: UserPreferences,
        sdkRepository: ReaderService
    ) = LibraryIssuesLoaderInteractorImpl(
        libraryIssuesSyncInteractor,
        archiveInteractor,
        newsstandsDatabaseRepository,
        sdkRepository,
        userManagerRepository
    ) as LibraryIssuesLoaderInteractor

    /**
     * Start of the chain, and the only provider in this module that takes NewsstandApi directly.
     * It is bound as LibraryIssuesSync for the loader provider above.
     */
    @Provides
    internal fun provideLibraryIssuesSyncInteractor(
        newsstandsService: NewsstandApi,
        newsstandsDatabaseRepository: LibraryIssueStore,
        calnovoSdkRepository: ReaderService,
        userManagerRepository: UserPreferences
    ) = LibraryIssuesSyncInteractorImpl(
        newsstandsService,
        newsstandsDatabaseRepository,
        calnovoSdkRepository,
        userManagerRepository
    ) as LibraryIssuesSync
}

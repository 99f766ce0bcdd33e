/*
 * Wires the library screen for Dagger on top of LibraryIssuesModule, publishing the LibraryView
 * given at construction as a binding. LibraryPresenter, exposed as LibraryItemsView, combines that
 * view with the issue, bookmark, archive and sync collaborators, none of which this class's own
 * providers supply. It also receives a LibraryAnalyticsTracker built over EventTracker.
 * RecommendationsInteractorImpl is bound separately from configuration, analytics and the
 * newsstand converter. All providers here are unscoped.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.domain.RecommendationInteractor
import com.calnovo.baseapplication.domain.RecommendationsInteractorImpl
import com.calnovo.baseapplication.library.presentation.view.LibraryItemsView
import com.calnovo.baseapplication.library.presentation.view.LibraryView
import com.calnovo.baseapplication.library.domain.BookmarkSyncInteractor
import com.calnovo.baseapplication.library.domain.LibraryIssuesRepository
import com.calnovo.baseapplication.library.domain.LibrarySyncController
import com.calnovo.baseapplication.analytics.library.LibraryAnalyticsTracker
import com.calnovo.baseapplication.analytics.library.LibraryAnalyticsTrackerImpl
import com.calnovo.baseapplication.library.presentation.presenter.LibraryPresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import dagger.Module
import dagger.Provides
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.coroutine.CoroutineDispatchers
import analytics.tracking.AnalyticsTracker

/**
 * Provides instances for Library Screen logic for the feature
 */
@Module
class LibraryModule(
    private val mView: LibraryView)
  : LibraryIssuesModule() {

  @Provides
  internal fun provideMyLibraryPresenter(
      view: LibraryView,
      calnovoSdkInteractor: IssueReader,
      libraryTracker: LibraryAnalyticsTracker,
      navigator: AppNavigator,
      archiveInteractor: ArchiveSyncService,
      libraryIssuesInteractor: LibraryIssuesRepository,
      bookmarksInteractor: BookmarkSyncInteractor,
      syncLibraryServiceRepository: LibrarySyncController,
      userManagerRepository: UserPreferences,
      resourcesRepository: ResourceProvider,
      readerCoroutineDispatchers: CoroutineDispatchers
  ): LibraryItemsView {
    // Arguments follow the LibraryPresenter constructor, not this method's parameter list. For
    // example, userManagerRepository is ninth here but goes second, so any change must be checked
    // against the constructor order.
    return LibraryPresenter(
        view,
        userManagerRepository,
        libraryIssuesInteractor,
        bookmarksInteractor,
        calnovoSdkInteractor,
        libraryTracker,
        navigator,
        archiveInteractor,
        syncLibraryServiceRepository,
        resourcesRepository,
        readerCoroutineDispatchers
    )
  }

  /**
   * Exposes the constructor view so that the view parameter of provideMyLibraryPresenter can be
   * resolved.
   */
  @Provides
  internal fun provideMyLibraryView(): LibraryView {
    return mView
  }

  @Provides
  internal fun provideRecommendationsInteractor(
      configurationRepository: ConfigurationRepository,
      recommendationsRepository: AnalyticsTracker,
      newsstandsConverter: NewsstandsConverter): RecommendationInteractor {
    // The parameter named recommendationsRepository is an AnalyticsTracker. It is passed first,
    // ahead of configurationRepository, which matches the constructor rather than this signature.
    return RecommendationsInteractorImpl(
        recommendationsRepository,
        configurationRepository,
        newsstandsConverter
    )
  }

  /**
   * Wraps EventTracker in LibraryAnalyticsTrackerImpl. This supplies the libraryTracker argument
   * of the presenter provider, with a new instance per injection.
   */
  @Provides
  internal fun providesTracker(calnovoAnalyticsRepository: EventTracker): LibraryAnalyticsTracker {
    return LibraryAnalyticsTrackerImpl(calnovoAnalyticsRepository)
  }
}

/*
 * Wires story search: SearchItemsPresenter receives the view from the module's constructor and the
 * searchStories operation of the interactor built by provideSearchInteractor. It also gets
 * navigation, analytics, the issue reader, dispatchers and resources. Both bindings are unscoped.
 */
package com.calnovo.baseapplication.injection.factory

import app.coroutine.CoroutineDispatchers
import app.network.api.NewsstandApi
import app.library.store.LibraryIssueStore
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.search.SearchPresenter
import com.calnovo.baseapplication.search.SearchResultsView
import com.calnovo.baseapplication.search.domain.SearchInteractor
import com.calnovo.baseapplication.search.domain.SearchResultsInteractorImpl
import com.calnovo.baseapplication.search.presentation.SearchItemsPresenter
import com.calnovo.baseapplication.tabs.StoryView
import dagger.Module
import dagger.Provides

@Module
class SearchStoriesModule(private val view: SearchResultsView<StoryView>) {

  /**
   * A bound reference to searchStories is passed instead of the interactor, so the presenter is
   * tied to that one operation on the instance injected into this call.
   */
  @Provides
  fun providePublicationsPresenter(
    searchInteractor: SearchInteractor,
    navigator: AppNavigator,
    calnovoAnalyticsRepository: EventTracker,
    calnovoSdkInteractor: IssueReader,
    coroutineDispatchers: CoroutineDispatchers,
    resourcesRepository: ResourceProvider
  ): SearchPresenter = SearchItemsPresenter(
    view,
    searchInteractor::searchStories,
    navigator,
    calnovoAnalyticsRepository,
    calnovoSdkInteractor,
    coroutineDispatchers,
    resourcesRepository
  )

  /**
   * Backed by the newsstand API, the issue store singleton and the configuration repository; a new
   * interactor is built for each injection.
   */
  @Provides
  fun provideSearchInteractor(
    newsstandsService: NewsstandApi,
    newsstandsDatabaseRepository: LibraryIssueStore,
    configurationRepository: ConfigurationRepository
  ): SearchInteractor = SearchResultsInteractorImpl(
    newsstandsService,
    newsstandsDatabaseRepository,
    configurationRepository
  )
}

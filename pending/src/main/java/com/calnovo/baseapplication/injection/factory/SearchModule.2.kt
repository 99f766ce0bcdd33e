package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.search.domain.SearchInteractor
import com.calnovo.baseapplication.search.domain.SearchResultsInteractorImpl
import com.calnovo.baseapplication.search.presentation.presenter.SearchResultsPresenter
import com.calnovo.baseapplication.search.presentation.view.results.contract.SearchPresenter
import com.calnovo.baseapplication.search.SearchResultsView2
import dagger.Module
import dagger.Provides
import app.paywall.config.ConfigurationRepository
import app.coroutine.CoroutineDispatchers
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi

/**
 * Provides instances for search screen
 */
@Module
class SearchModule(private val searchResultsContract: SearchResultsView2) {

  /**
   * Returns the constructor's view so the presenter provider can ask for it by type.
   */
  @Provides
  internal fun provideSearchContract(): SearchResultsView2 {
    return searchResultsContract
  }

  @Provides
  internal fun provideSearchInteractor(
      newsstandsService: NewsstandApi,
      newsstandsDatabaseRepository: LibraryIssueStore,
      configurationRepository: ConfigurationRepository
  ): SearchInteractor {
    // Search reads both remote and local newsstand data plus configuration; order must match
    // SearchResultsInteractorImpl.
    return SearchResultsInteractorImpl(
        newsstandsService,
        newsstandsDatabaseRepository,
        configurationRepository
    )
  }

  @Provides
  internal fun provideSearchPresenter(
      searchResultsContract: SearchResultsView2,
      searchInteractor: SearchInteractor,
      coroutineDispatchers: CoroutineDispatchers
  ): SearchPresenter {
    // A new presenter per injection, bound to the single view passed to this module.
    return SearchResultsPresenter(
        searchResultsContract,
        searchInteractor,
        coroutineDispatchers
    )
  }
}

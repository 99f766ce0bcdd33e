/*
 * Serves two screens from one module: the category list and the search results. The private
 * constructor is reached only through two public ones. Each sets one view and leaves the other
 * null, so a module instance can satisfy only the providers for its own screen. Requesting the
 * other screen's view or presenter throws a NullPointerException from !! at runtime.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.search.SearchResultsPresenter
import com.calnovo.baseapplication.search.SearchResultsView2
import com.calnovo.baseapplication.search.domain.CategoriesVisibility
import com.calnovo.baseapplication.search.domain.ConfigCategoriesVisibility
import com.calnovo.baseapplication.search.domain.SearchInteractor
import com.calnovo.baseapplication.search.domain.SearchResultsInteractorImpl
import com.calnovo.baseapplication.search.presentation.SearchCategoriesPresenter
import com.calnovo.baseapplication.search.view.CategoryView
import app.paywall.config.ConfigurationRepository
import app.coroutine.CoroutineDispatchers
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import dagger.Module
import dagger.Provides

/**
 * Dagger iocModule with default [CategoryView] provisions, and the provisions of the search
 * results screen when built with its [SearchResultsView2].
 */
@Module class SearchModule private constructor(
    private val view: CategoryView?,
    private val searchResultsContract: SearchResultsView2?
) {

    /**
     * Category screen: the results contract stays null.
     */
    constructor(view: CategoryView) : this(view, null)

    /**
     * Results screen: the category view stays null.
     */
    constructor(searchResultsContract: SearchResultsView2) : this(null, searchResultsContract)

    /**
     * Throws if the module was built for search results.
     */
    @Provides fun getView(): CategoryView = view!!

    /**
     * Reads the field directly instead of injecting CategoryView, so it fails the same way as
     * getView on a results-only module.
     */
    @Provides
    fun providesPresenter(
        searchInteractor: CategoriesVisibility
    ): SearchCategoriesPresenter = SearchCategoriesPresenter(view!!, searchInteractor)

    @Provides
    fun providesSearchInteractor(configurationRepository: ConfigurationRepository): CategoriesVisibility =
        ConfigCategoriesVisibility(configurationRepository)

  /**
   * Throws if the module was built for the category view.
   */
  @Provides
  internal fun provideSearchContract(): SearchResultsView2 {
    return searchResultsContract!!
  }

  @Provides
  internal fun provideSearchInteractor(
      newsstandsService: NewsstandApi,
      newsstandsDatabaseRepository: LibraryIssueStore,
      configurationRepository: ConfigurationRepository
  ): SearchInteractor {
    return SearchResultsInteractorImpl(
        newsstandsService,
        newsstandsDatabaseRepository,
        configurationRepository
    )
  }

  /**
   * The contract comes from provideSearchContract, so this works only on a module built for search
   * results.
   */
  @Provides
  internal fun provideSearchPresenter(
      searchResultsContract: SearchResultsView2,
      searchInteractor: SearchInteractor,
      coroutineDispatchers: CoroutineDispatchers
  ): SearchResultsPresenter {
    // Fully qualified because the imported SearchResultsPresenter is the return type from the
    // search package. This class from search.presentation must be assignable to it.
    return com.calnovo.baseapplication.search.presentation.SearchResultsPresenter(
        searchResultsContract,
        searchInteractor,
        coroutineDispatchers
    )
  }
}

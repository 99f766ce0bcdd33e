/*
 * Creates a SearchResultsPresenter from SearchModule by resolving a SearchResultsView2, a
 * SearchInteractor and coroutine dispatchers at get() time and passing them to the module. A null
 * from the module becomes a NullPointerException with a fixed message. The static proxy performs
 * the same checked call with values the caller has already resolved.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.search.domain.SearchInteractor;
import com.calnovo.baseapplication.search.SearchResultsView2;
import com.calnovo.baseapplication.search.SearchResultsPresenter;

import app.coroutine.CoroutineDispatchers;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPresenterProviderFactory implements Provider {
  private final SearchModule module;

  /**
   * Supplies the view the presenter is built against; it is resolved anew on each get(), not at
   * construction.
   */
  private final Provider<SearchResultsView2> searchResultsContractProvider;

  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public SearchPresenterProviderFactory(
      SearchModule module,
      Provider<SearchResultsView2> searchResultsContractProvider,
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.searchResultsContractProvider = searchResultsContractProvider;
    this.searchInteractorProvider = searchInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public SearchResultsPresenter get() {
    // View, interactor and dispatchers are fetched in that order. No result is cached, so each
    // call goes back to the module.
    return Preconditions.checkNotNull(
        module.provideSearchPresenter$app_release(
            searchResultsContractProvider.get(),
            searchInteractorProvider.get(),
            coroutineDispatchersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchPresenterProviderFactory create(
      SearchModule module,
      Provider<SearchResultsView2> searchResultsContractProvider,
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new SearchPresenterProviderFactory(
        module,
        searchResultsContractProvider,
        searchInteractorProvider,
        coroutineDispatchersProvider);
  }

  /**
   * Proxies {@link SearchModule#provideSearchPresenter$app_release(SearchResultsView2,
   * SearchInteractor, CoroutineDispatchers)}.
   */
  public static SearchResultsPresenter provideSearchPresenter$app_release(
      SearchModule instance,
      SearchResultsView2 searchResultsContract,
      SearchInteractor searchInteractor,
      CoroutineDispatchers coroutineDispatchers) {
    // Forwards the three values unchanged and in the same order as get(), so both paths build the
    // presenter identically for the same inputs.
    return Preconditions.checkNotNull(
        instance.provideSearchPresenter$app_release(
            searchResultsContract, searchInteractor, coroutineDispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Obtains a SearchInteractor from SearchModule by feeding it a network API, a library issue store
 * and a ConfigurationRepository taken from their providers. Nothing is resolved at construction.
 * Each get() resolves all three and calls the module anew, and a null return from the module
 * becomes NullPointerException with a fixed message.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import com.calnovo.baseapplication.search.domain.SearchInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchInteractorFactory3 implements Provider<SearchInteractor> {
  private final SearchModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Keeps the three providers without calling them or checking them for null.
   */
  public SearchInteractorFactory3(SearchModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public SearchInteractor get() {
    // Resolution order is API, store, then configuration. An exception from one of them skips the
    // rest and the module call.
    return provideSearchInteractor$app_release(module, newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static SearchInteractorFactory3 create(SearchModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SearchInteractorFactory3(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * get() goes through this static path. Callers holding already-resolved values can call it
   * directly and get the same null check, while their inputs pass through unchecked.
   */
  public static SearchInteractor provideSearchInteractor$app_release(SearchModule module,
      NewsstandApi newsstandsService, LibraryIssueStore newsstandsDatabaseRepository,
      ConfigurationRepository configurationRepository) {
    return Preconditions.checkNotNull(module.provideSearchInteractor$app_release(newsstandsService, newsstandsDatabaseRepository, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

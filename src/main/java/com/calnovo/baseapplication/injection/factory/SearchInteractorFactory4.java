package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import com.calnovo.baseapplication.search.domain.SearchInteractor;

import javax.inject.Provider;

/**
 * Provider for SearchInteractor taken from SearchStoriesModule. It uses the same three backing
 * services as the newsstand repository, but they are passed in a different order.
 */
public final class SearchInteractorFactory4 implements Provider<SearchInteractor> {
  private final SearchStoriesModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SearchInteractorFactory4(SearchStoriesModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static SearchInteractorFactory4 create(SearchStoriesModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SearchInteractorFactory4(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * The order is api, then database store, then configuration. This must match
   * SearchStoriesModule.provideSearchInteractor, or values of the wrong type would be passed, which
   * would not compile.
   */
  public static SearchInteractor provideSearchInteractor(SearchStoriesModule instance,
      NewsstandApi newsstandsService, LibraryIssueStore newsstandsDatabaseRepository,
      ConfigurationRepository configurationRepository) {
    SearchInteractor interactor = instance.provideSearchInteractor(newsstandsService, newsstandsDatabaseRepository, configurationRepository);
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public SearchInteractor get() {
    // Each dependency is resolved in parameter order every time a SearchInteractor is requested.
    return provideSearchInteractor(module, newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), configurationRepositoryProvider.get());
  }
}

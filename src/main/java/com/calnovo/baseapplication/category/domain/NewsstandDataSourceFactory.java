/*
 * Provider that builds a new CategoryIssueListInteractor from a NewsstandApi, a LibraryIssueStore
 * and an AnalyticsTracker, each taken from its own provider. get draws one value from every
 * provider at call time and passes them in that order to the static newInstance, which calls the
 * constructor; create only wraps the three providers. Nothing is cached here, so every get call
 * yields a new interactor.
 */
package com.calnovo.baseapplication.category.domain;

import app.network.api.NewsstandApi;
import app.library.store.LibraryIssueStore;
import analytics.tracking.AnalyticsTracker;

import javax.inject.Provider;

public final class NewsstandDataSourceFactory implements Provider<CategoryIssueListInteractor> {
  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  public NewsstandDataSourceFactory(Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider) {
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
  }

  @Override
  public CategoryIssueListInteractor get() {
    // The three providers are read again on each get, so their own scoping decides whether
    // dependencies are shared across interactors.
    return newInstance(newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), recommendationsRepositoryProvider.get());
  }

  public static NewsstandDataSourceFactory create(
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider) {
    return new NewsstandDataSourceFactory(newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, recommendationsRepositoryProvider);
  }

  public static CategoryIssueListInteractor newInstance(NewsstandApi newsstandsService,
      LibraryIssueStore newsstandsDatabaseRepository, AnalyticsTracker recommendationsRepository) {
    return new CategoryIssueListInteractor(newsstandsService, newsstandsDatabaseRepository, recommendationsRepository);
  }
}

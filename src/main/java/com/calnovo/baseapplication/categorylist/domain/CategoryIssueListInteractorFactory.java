/*
 * Supplies CategoryIssueListInteractor objects by taking a NewsstandApi, a LibraryIssueStore and
 * an AnalyticsTracker from its three providers and passing them, in that order, to the
 * interactor's constructor. The providers are read only inside get(), so their objects are fetched
 * on each call, and nothing is cached in this class.
 */
package com.calnovo.baseapplication.categorylist.domain;

import analytics.tracking.AnalyticsTracker;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import com.calnovo.baseapplication.category.domain.CategoryIssueListInteractor;

import javax.inject.Provider;

/**
 * Builds CategoryIssueListInteractor through its injected constructor; a new interactor on every
 * get().
 */
public final class CategoryIssueListInteractorFactory implements Provider<CategoryIssueListInteractor> {
  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  public CategoryIssueListInteractorFactory(Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider) {
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
  }

  /**
   * Stores the providers without reading them, so no dependency is resolved before get().
   */
  public static CategoryIssueListInteractorFactory create(Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider) {
    return new CategoryIssueListInteractorFactory(newsstandsServiceProvider,
        newsstandsDatabaseRepositoryProvider, recommendationsRepositoryProvider);
  }

  @Override
  public CategoryIssueListInteractor get() {
    // Each call asks all three providers again; if they are scoped, the new interactor still
    // receives the same shared dependencies.
    return new CategoryIssueListInteractor(newsstandsServiceProvider.get(),
        newsstandsDatabaseRepositoryProvider.get(), recommendationsRepositoryProvider.get());
  }
}

/*
 * Wires two providers into IssueListModule to build a FilterableIssueListInteractor. On each get()
 * it reads the NewsstandApi first and the LibraryIssueStore second, following Java's left-to-right
 * argument order, then hands both to the module and rejects a null result. The static create
 * method only calls the constructor, and the static proxy skips the providers for callers that
 * already hold both objects.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.domain.FilterableIssueListInteractor;

import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds FilterableIssueListInteractor from a network API and a local issue store via
 * IssueListModule.
 */
public final class FilterableIssueListInteractorFactory implements Provider {
  private final IssueListModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  public FilterableIssueListInteractorFactory(
          IssueListModule module,
          Provider<NewsstandApi> newsstandsServiceProvider,
          Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
  }

  @Override
  public FilterableIssueListInteractor get() {
    // If the NewsstandApi provider throws, the store provider is never asked and the module is not
    // called.
    return Preconditions.checkNotNull(
        module.provideFilterableIssueListInteractor$app_release(
              newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilterableIssueListInteractorFactory
      create(IssueListModule module,
          Provider<NewsstandApi> newsstandsServiceProvider,
          Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider) {
    // Equivalent to calling the constructor with the same three arguments in the same order.
    return new FilterableIssueListInteractorFactory(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider);
  }

  /**
   * Proxies {@link IssueListModule#provideFilterableIssueListInteractor$app_release(NewsstandApi,
   * LibraryIssueStore)}.
   */
  public static FilterableIssueListInteractor
      provideFilterableIssueListInteractor$app_release(
          IssueListModule instance,
          NewsstandApi newsstandsService,
          LibraryIssueStore newsstandsDatabaseRepository) {
    // Unlike get(), this takes ready-made arguments, so no provider is consulted and the caller
    // controls their lifetimes.
    return Preconditions.checkNotNull(
        instance.provideFilterableIssueListInteractor$app_release(newsstandsService, newsstandsDatabaseRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an IssueListProvider that IssueListModule builds from three inputs: a NewsstandApi, a
 * LibraryIssueStore and a NewsstandsConverter. The three providers are stored at construction and
 * resolved only when get() runs, once each per call. The module's result is null-checked before it
 * is returned. Nothing is cached, so repeated get() calls repeat both the resolution and the
 * module call.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.domain.IssueListProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueListInteractorFactory implements Provider<IssueListProvider> {
  private final IssueListModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<NewsstandsConverter> newsstandsConverterProvider;

  /**
   * Only stores references; the providers are not touched until get().
   */
  public IssueListInteractorFactory(IssueListModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.newsstandsConverterProvider = newsstandsConverterProvider;
  }

  @Override
  public IssueListProvider get() {
    // Resolution follows the argument order (API, then store, then converter); an exception from
    // an earlier provider skips the later ones.
    return provideIssueListInteractor$app_release(module, newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), newsstandsConverterProvider.get());
  }

  public static IssueListInteractorFactory create(IssueListModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider) {
    return new IssueListInteractorFactory(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, newsstandsConverterProvider);
  }

  /**
   * Forwards its arguments by position to the module and checks only the returned value; a null
   * argument is passed through untouched.
   */
  public static IssueListProvider provideIssueListInteractor$app_release(IssueListModule module,
      NewsstandApi newsstandsService, LibraryIssueStore newsstandsDatabaseRepository,
      NewsstandsConverter newsstandsConverter) {
    return Preconditions.checkNotNull(module.provideIssueListInteractor$app_release(newsstandsService, newsstandsDatabaseRepository, newsstandsConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

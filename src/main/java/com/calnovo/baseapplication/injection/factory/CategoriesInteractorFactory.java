/*
 * Adapts StorefrontModule's categories-interactor method to the javax.inject Provider contract.
 * The constructor or create() stores the module and three dependency providers. get() pulls one
 * value from each provider, in field order, and passes them to the static provide method, which
 * calls the module and rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;

import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import com.calnovo.database_app.mapper.CategoriesMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CategoriesInteractor from StorefrontModule, combining the remote API, the local issue
 * store and a mapper; nothing is cached between get() calls.
 */
public final class CategoriesInteractorFactory implements Provider {
  private final StorefrontModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<CategoriesMapper> categoriesMapperProvider;

  public CategoriesInteractorFactory(StorefrontModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<CategoriesMapper> categoriesMapperProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.categoriesMapperProvider = categoriesMapperProvider;
  }

  /**
   * Static counterpart of the constructor that performs no checks, so a null module or provider
   * only fails when get() dereferences it.
   */
  public static CategoriesInteractorFactory create(StorefrontModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<CategoriesMapper> categoriesMapperProvider) {
    return new CategoriesInteractorFactory(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, categoriesMapperProvider);
  }

  /**
   * Works without a factory instance. Preconditions.checkNotNull throws NullPointerException with
   * the given message if the module returns null; otherwise it returns the module's value
   * unchanged.
   */
  public static CategoriesInteractor provideCategoriesInteractor$app_release(StorefrontModule module,
      NewsstandApi newsstandsService, LibraryIssueStore newsstandsDatabaseRepository,
      CategoriesMapper categoriesMapper) {
    return Preconditions.checkNotNull(module.provideCategoriesInteractor$app_release(newsstandsService, newsstandsDatabaseRepository, categoriesMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoriesInteractor get() {
    // Java evaluates arguments left to right, so the API provider is asked first; if any provider
    // throws, the module is never called.
    return provideCategoriesInteractor$app_release(module, newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), categoriesMapperProvider.get());
  }
}

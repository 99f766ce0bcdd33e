/*
 * Supplies a CategoriesInteractor from NewsstandsModule, which combines a NewsstandApi, a
 * LibraryIssueStore and a CategoriesMapper. The factory holds only the module and three providers.
 * get() resolves each provider once, in that order, and passes the values to the static method,
 * which calls the module and refuses a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import com.calnovo.database_app.mapper.CategoriesMapper;

import javax.inject.Provider;

public final class CategoriesInteractorFactory4 implements Provider<CategoriesInteractor> {
  private final NewsstandsModule module;
  private final Provider<NewsstandApi> newsstandsServiceProvider;
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;
  private final Provider<CategoriesMapper> categoriesMapperProvider;

  public CategoriesInteractorFactory4(NewsstandsModule module, Provider<NewsstandApi> newsstandsServiceProvider, Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider, Provider<CategoriesMapper> categoriesMapperProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.categoriesMapperProvider = categoriesMapperProvider;
  }

  public static CategoriesInteractorFactory4 create(NewsstandsModule module, Provider<NewsstandApi> newsstandsServiceProvider, Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider, Provider<CategoriesMapper> categoriesMapperProvider) {
    return new CategoriesInteractorFactory4(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, categoriesMapperProvider);
  }

  /**
   * Static form usable without a factory instance. It takes resolved values, so no provider is
   * consulted and the result depends only on the module.
   */
  public static CategoriesInteractor provideCategoriesInteractor$app_release(NewsstandsModule module, NewsstandApi newsstandsService, LibraryIssueStore newsstandsDatabaseRepository, CategoriesMapper mapper) {
    CategoriesInteractor interactor = module.provideCategoriesInteractor$app_release(newsstandsService, newsstandsDatabaseRepository, mapper);
    // A null from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public CategoriesInteractor get() {
    // Providers are read left to right on every call, so a provider with side effects runs each
    // time a CategoriesInteractor is requested.
    return provideCategoriesInteractor$app_release(this.module, this.newsstandsServiceProvider.get(), this.newsstandsDatabaseRepositoryProvider.get(), this.categoriesMapperProvider.get());
  }
}

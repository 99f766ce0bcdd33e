/*
 * Supplies a CategoriesInteractor built by CategoriesModule from three inputs: the newsstand API,
 * the library issue store and a CategoriesMapper. get() resolves each provider afresh and passes
 * the values, in that order, to the static provide method, which forwards them to the module and
 * rejects a null result. The factory holds no interactor between calls.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import com.calnovo.database_app.mapper.CategoriesMapper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesInteractorFactory2 implements Provider<CategoriesInteractor> {
  private final CategoriesModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<CategoriesMapper> categoriesMapperProvider;

  public CategoriesInteractorFactory2(CategoriesModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<CategoriesMapper> categoriesMapperProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.categoriesMapperProvider = categoriesMapperProvider;
  }

  public static CategoriesInteractorFactory2 create(CategoriesModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<CategoriesMapper> categoriesMapperProvider) {
    return new CategoriesInteractorFactory2(module, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, categoriesMapperProvider);
  }

  /**
   * Usable without a factory instance when the three dependencies are already at hand; a null from
   * the module becomes a NullPointerException with the message below.
   */
  public static CategoriesInteractor provideCategoriesInteractor$app_release(CategoriesModule instance,
      NewsstandApi newsstandsService, LibraryIssueStore newsstandsDatabaseRepository,
      CategoriesMapper categoriesMapper) {
    return Preconditions.checkNotNull(instance.provideCategoriesInteractor$app_release(newsstandsService, newsstandsDatabaseRepository, categoriesMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoriesInteractor get() {
    // Each call triggers get() on all three providers, so whatever lifetime those providers give
    // their objects, new or shared, carries through to the interactor's inputs.
    return provideCategoriesInteractor$app_release(module, newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), categoriesMapperProvider.get());
  }
}

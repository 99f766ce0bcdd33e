/*
 * Supplies a SearchCategoriesPresenter by resolving a CategoriesVisibility and passing it to
 * SearchModule's providesPresenter. get() does this again on each call, and the static method lets
 * a caller supply the CategoriesVisibility directly.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.search.domain.CategoriesVisibility;
import com.calnovo.baseapplication.search.presentation.SearchCategoriesPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Provider<SearchCategoriesPresenter> {
  private final SearchModule module;

  /**
   * Supplies the CategoriesVisibility, which is the only input the presenter gets from this
   * factory.
   */
  private final Provider<CategoriesVisibility> searchInteractorProvider;

  public SearchPresenterFactory(SearchModule module,
      Provider<CategoriesVisibility> searchInteractorProvider) {
    this.module = module;
    this.searchInteractorProvider = searchInteractorProvider;
  }

  @Override
  public SearchCategoriesPresenter get() {
    return providesPresenter(module, searchInteractorProvider.get());
  }

  public static SearchPresenterFactory create(SearchModule module,
      Provider<CategoriesVisibility> searchInteractorProvider) {
    return new SearchPresenterFactory(module, searchInteractorProvider);
  }

  public static SearchCategoriesPresenter providesPresenter(SearchModule instance,
      CategoriesVisibility searchInteractor) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPresenter(searchInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

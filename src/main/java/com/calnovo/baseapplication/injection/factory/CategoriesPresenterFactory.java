/*
 * Supplies a CategoriesPresenter that CategoriesModule builds from a categories interactor, a
 * navigator and a set of coroutine dispatchers. The constructor and create() only store the module
 * and the providers. get() resolves all three and passes them to the static method, which calls
 * the module and rejects null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.search.presentation.CategoriesPresenter;
import app.coroutine.CoroutineDispatchers;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesPresenterFactory implements Provider<CategoriesPresenter> {
  /**
   * Module instance that does the construction; it is held for the factory's whole lifetime.
   */
  private final CategoriesModule module;

  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public CategoriesPresenterFactory(CategoriesModule module,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public CategoriesPresenter get() {
    // The providers are resolved left to right (interactor, navigator, then dispatchers) on every
    // call, and the factory keeps no presenter between calls.
    return provideCategoriesPresenter$app_release(module, categoriesInteractorProvider.get(), navigatorProvider.get(), coroutineDispatchersProvider.get());
  }

  public static CategoriesPresenterFactory create(CategoriesModule module,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new CategoriesPresenterFactory(module, categoriesInteractorProvider, navigatorProvider, coroutineDispatchersProvider);
  }

  public static CategoriesPresenter provideCategoriesPresenter$app_release(
      CategoriesModule instance, CategoriesInteractor categoriesInteractor, AppNavigator navigator,
      CoroutineDispatchers coroutineDispatchers) {
    // A null from the module throws NullPointerException with the message below, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(instance.provideCategoriesPresenter$app_release(categoriesInteractor, navigator, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}

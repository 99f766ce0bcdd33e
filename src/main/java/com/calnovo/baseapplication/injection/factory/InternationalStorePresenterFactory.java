/*
 * Supplies a NewsstandPresenter by asking CategoriesModule2 to build it from a view, a
 * NewsstandsInteractor, an AppNavigator, a NewsstandsConverter, a CategoriesInteractor and
 * CoroutineDispatchers. Construction stores the module and the six providers. get() resolves every
 * provider and forwards the values through the static proxy, which calls the module and turns a
 * null result into a NullPointerException. Because the view itself comes from a provider, each
 * get() call fetches a view again along with the other five dependencies.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.library.presentation.contract.NewsstandListView;
import com.calnovo.baseapplication.library.presentation.contract.NewsstandPresenter;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternationalStorePresenterFactory implements Provider {
  /**
   * Module that builds the presenter; this factory only collects its arguments.
   */
  private final CategoriesModule2 module;

  /**
   * Supplies the NewsstandListView that is handed to the presenter as its first argument.
   */
  private final Provider<NewsstandListView> viewProvider;

  private final Provider<NewsstandsInteractor> newsstandsInteractorProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<NewsstandsConverter> newsstandsConverterProvider;

  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Arguments follow the module method's order: view, newsstands interactor, navigator, converter,
   * categories interactor, dispatchers.
   */
  public InternationalStorePresenterFactory(CategoriesModule2 module,
      Provider<NewsstandListView> viewProvider,
      Provider<NewsstandsInteractor> newsstandsInteractorProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.newsstandsInteractorProvider = newsstandsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.newsstandsConverterProvider = newsstandsConverterProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Static builder that takes the same arguments, in the same order, as the constructor.
   */
  public static InternationalStorePresenterFactory create(CategoriesModule2 module,
      Provider<NewsstandListView> viewProvider,
      Provider<NewsstandsInteractor> newsstandsInteractorProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new InternationalStorePresenterFactory(module, viewProvider, newsstandsInteractorProvider, navigatorProvider, newsstandsConverterProvider, categoriesInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Proxies {@link CategoriesModule2#provideInternationalStorePresenter$app_release(NewsstandListView, NewsstandsInteractor, AppNavigator, NewsstandsConverter, CategoriesInteractor, CoroutineDispatchers)}.
   */
  public static NewsstandPresenter provideInternationalStorePresenter$app_release(
      CategoriesModule2 instance, NewsstandListView view,
      NewsstandsInteractor newsstandsInteractor, AppNavigator navigator,
      NewsstandsConverter newsstandsConverter, CategoriesInteractor categoriesInteractor,
      CoroutineDispatchers coroutineDispatchers) {
    // The six values reach the module exactly as passed. A null return throws here with this
    // message instead of being handed to the caller.
    return Preconditions.checkNotNull(instance.provideInternationalStorePresenter$app_release(view, newsstandsInteractor, navigator, newsstandsConverter, categoriesInteractor, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsstandPresenter get() {
    // Providers are queried left to right, view first and dispatchers last. If any provider
    // throws, the module is never called and no presenter is built.
    return provideInternationalStorePresenter$app_release(module, viewProvider.get(), newsstandsInteractorProvider.get(), navigatorProvider.get(), newsstandsConverterProvider.get(), categoriesInteractorProvider.get(), coroutineDispatchersProvider.get());
  }
}

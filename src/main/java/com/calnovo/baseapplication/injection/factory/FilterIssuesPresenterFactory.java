/*
 * Supplies a FilterView through NewsstandsModule, built from a NewsstandsInteractor, a
 * CategoriesInteractor, a ResourceProvider and CoroutineDispatchers. The factory stores the module
 * and the four providers. get() resolves the providers in declaration order and passes the results
 * to the static method, which calls the module and throws if the module returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.baseapplication.issue.domain.categories.CategoriesInteractor;
import com.calnovo.baseapplication.magazine.contract.FilterView;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FilterIssuesPresenterFactory implements Provider<FilterView> {
  private final NewsstandsModule module;

  private final Provider<NewsstandsInteractor> newsstandsInteractorProvider;

  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * Supplies the CoroutineDispatchers passed last to the module.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Only stores the references; no provider is queried until get() is called.
   */
  public FilterIssuesPresenterFactory(NewsstandsModule module,
      Provider<NewsstandsInteractor> newsstandsInteractorProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.module = module;
    this.newsstandsInteractorProvider = newsstandsInteractorProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static FilterIssuesPresenterFactory create(NewsstandsModule module,
      Provider<NewsstandsInteractor> newsstandsInteractorProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new FilterIssuesPresenterFactory(module, newsstandsInteractorProvider, categoriesInteractorProvider, resourcesRepositoryProvider, dispatchersProvider);
  }

  /**
   * The declared return type is FilterView, so callers see only that interface, whatever concrete
   * object the module builds.
   */
  public static FilterView provideFilterIssuesPresenter$app_release(NewsstandsModule instance,
      NewsstandsInteractor newsstandsInteractor, CategoriesInteractor categoriesInteractor,
      ResourceProvider resourcesRepository, CoroutineDispatchers dispatchers) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFilterIssuesPresenter$app_release(newsstandsInteractor, categoriesInteractor, resourcesRepository, dispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FilterView get() {
    // Arguments are resolved left to right: newsstands, categories, resources, dispatchers. An
    // exception in one provider skips the rest and the module call, and nothing is cached between
    // calls.
    return provideFilterIssuesPresenter$app_release(module, newsstandsInteractorProvider.get(), categoriesInteractorProvider.get(), resourcesRepositoryProvider.get(), dispatchersProvider.get());
  }
}

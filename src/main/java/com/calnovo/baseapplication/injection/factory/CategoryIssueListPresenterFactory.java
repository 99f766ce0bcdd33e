/*
 * Builds a CategoryIssueListPresenter through IssueListModule from seven dependencies, among them
 * a CategoryIssueListInteractor, the ComponentApplication, an AppNavigator, a
 * RefreshServiceConnection and an EventTracker. Construction only stores the module and the seven
 * providers. get() resolves every provider and passes the results by position to the static
 * method. That method forwards them to the module in the same order and rejects a null presenter.
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.category.domain.CategoryIssueListInteractor;
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection;
import com.calnovo.baseapplication.issuelist.presenter.CategoryIssueListPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoryIssueListPresenterFactory implements Provider<CategoryIssueListPresenter> {
  private final IssueListModule module;

  private final Provider<CategoryIssueListInteractor> categoryIssueListInteractorProvider;

  private final Provider<ComponentApplication> applicationProvider;

  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Supplies the RefreshServiceConnection that the module takes as its fourth dependency.
   */
  private final Provider<RefreshServiceConnection> connectivityServiceConnectionProvider;

  /**
   * Supplies the EventTracker that the module takes as its fifth dependency.
   */
  private final Provider<EventTracker> analyticsRepositoryProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Stores references only and calls no provider, so building this factory creates none of the
   * seven dependencies.
   */
  public CategoryIssueListPresenterFactory(IssueListModule module,
      Provider<CategoryIssueListInteractor> categoryIssueListInteractorProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider,
      Provider<EventTracker> analyticsRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.categoryIssueListInteractorProvider = categoryIssueListInteractorProvider;
    this.applicationProvider = applicationProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectivityServiceConnectionProvider = connectivityServiceConnectionProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Same as the constructor, with the same parameter order; swapping two providers of the same
   * type here would compile but feed the wrong values.
   */
  public static CategoryIssueListPresenterFactory create(IssueListModule module,
      Provider<CategoryIssueListInteractor> categoryIssueListInteractorProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider,
      Provider<EventTracker> analyticsRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new CategoryIssueListPresenterFactory(module, categoryIssueListInteractorProvider, applicationProvider, navigatorProvider, connectivityServiceConnectionProvider, analyticsRepositoryProvider, resourcesRepositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * The arguments map one to one onto the module method's parameters. Callers holding resolved
   * instances can build a presenter with this method and skip the providers entirely.
   */
  public static CategoryIssueListPresenter provideCategoryIssueListPresenter$app_release(
      IssueListModule instance, CategoryIssueListInteractor categoryIssueListInteractor,
      ComponentApplication application, AppNavigator navigator,
      RefreshServiceConnection connectivityServiceConnection, EventTracker analyticsRepository,
      ResourceProvider resourcesRepository, CoroutineDispatchers coroutineDispatchers) {
    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideCategoryIssueListPresenter$app_release(categoryIssueListInteractor, application, navigator, connectivityServiceConnection, analyticsRepository, resourcesRepository, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryIssueListPresenter get() {
    // Arguments are evaluated left to right, so the interactor is resolved first and the
    // dispatchers last. A provider that throws stops the later ones, and the module is not
    // invoked. Every call to get() repeats the whole resolution because nothing is cached here.
    return provideCategoryIssueListPresenter$app_release(module, categoryIssueListInteractorProvider.get(), applicationProvider.get(), navigatorProvider.get(), connectivityServiceConnectionProvider.get(), analyticsRepositoryProvider.get(), resourcesRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }
}

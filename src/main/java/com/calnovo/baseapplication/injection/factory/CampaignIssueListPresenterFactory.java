/*
 * Builds a CampaignIssueListPresenter by handing seven dependencies to IssueListModule. The
 * factory holds only the module and Provider handles, so nothing is resolved at construction. Each
 * get() pulls one value from every provider and passes them, with the module, to the static
 * provide method, which delegates to the module and refuses a null result. The static method can
 * also be called directly with ready instances, which skips the providers.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection;
import com.calnovo.baseapplication.domain.FilterableIssueListInteractor;
import com.calnovo.baseapplication.issue.presentation.presenter.CampaignIssueListPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.paywall.config.resources.ResourceProvider;
import app.coroutine.CoroutineDispatchers;

public final class CampaignIssueListPresenterFactory implements Provider<CampaignIssueListPresenter> {
  /**
   * The module whose method does the actual construction; this same instance is used on every
   * get() call of this factory.
   */
  private final IssueListModule module;

  private final Provider<FilterableIssueListInteractor> filterableIssueListInteractorProvider;

  private final Provider<ComponentApplication> applicationProvider;

  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Holds a RefreshServiceConnection provider; its value reaches the module as the fourth
   * dependency.
   */
  private final Provider<RefreshServiceConnection> connectivityServiceConnectionProvider;

  private final Provider<EventTracker> analyticsRepositoryProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public CampaignIssueListPresenterFactory(IssueListModule module,
      Provider<FilterableIssueListInteractor> filterableIssueListInteractorProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider,
      Provider<EventTracker> analyticsRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.filterableIssueListInteractorProvider = filterableIssueListInteractorProvider;
    this.applicationProvider = applicationProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectivityServiceConnectionProvider = connectivityServiceConnectionProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public CampaignIssueListPresenter get() {
    // The seven provider calls run in argument order, left to right, before the module is invoked.
    // A provider that throws aborts construction, and the providers after it are not queried.
    // Whether each call yields a shared or a new instance depends on the bindings behind the
    // providers.
    return provideCampaignIssueListPresenter$app_release(module, filterableIssueListInteractorProvider.get(), applicationProvider.get(), navigatorProvider.get(), connectivityServiceConnectionProvider.get(), analyticsRepositoryProvider.get(), resourcesRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Static counterpart to the constructor; it only stores the providers, so creating the factory
   * resolves no dependencies.
   */
  public static CampaignIssueListPresenterFactory create(IssueListModule module,
      Provider<FilterableIssueListInteractor> filterableIssueListInteractorProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider,
      Provider<EventTracker> analyticsRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new CampaignIssueListPresenterFactory(module, filterableIssueListInteractorProvider, applicationProvider, navigatorProvider, connectivityServiceConnectionProvider, analyticsRepositoryProvider, resourcesRepositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * Takes already resolved values and forwards them unchanged, in the module method's parameter
   * order.
   */
  public static CampaignIssueListPresenter provideCampaignIssueListPresenter$app_release(
      IssueListModule module, FilterableIssueListInteractor filterableIssueListInteractor,
      ComponentApplication application, AppNavigator navigator,
      RefreshServiceConnection connectivityServiceConnection,
      EventTracker analyticsRepository, ResourceProvider resourcesRepository,
      CoroutineDispatchers coroutineDispatchers) {
    // A null from the module is turned into a NullPointerException with this message instead of
    // being returned to whoever asked for the presenter.
    return Preconditions.checkNotNull(module.provideCampaignIssueListPresenter$app_release(filterableIssueListInteractor, application, navigator, connectivityServiceConnection, analyticsRepository, resourcesRepository, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}

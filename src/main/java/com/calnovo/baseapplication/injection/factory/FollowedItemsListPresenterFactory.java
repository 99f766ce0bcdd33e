/*
 * Creates FollowedItemsListPresenter objects for injection. get() resolves six providers (issue
 * list, application, follow-item interactor, navigator, refresh service connection and coroutine
 * dispatchers) and passes them to IssueListModule.provideFollowedItemsListPresenter$app_release
 * through a static helper. The helper rejects a null module result, so the presenter handed out is
 * never null. Providers are stored at construction and only queried when get() runs.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.domain.IssueListProvider;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.followitem.FollowItemInteractor;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection;
import com.calnovo.baseapplication.issue.presentation.presenter.FollowedItemsListPresenter;
import app.coroutine.CoroutineDispatchers;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for FollowedItemsListPresenter. It takes six dependencies, which are passed to
 * IssueListModule in the same order as the constructor parameters.
 */
public final class FollowedItemsListPresenterFactory implements Provider<FollowedItemsListPresenter> {
  /**
   * Module that constructs the presenter; the factory only gathers its arguments.
   */
  private final IssueListModule module;

  private final Provider<IssueListProvider> baseIssueListInteractorProvider;

  private final Provider<ComponentApplication> applicationProvider;

  private final Provider<FollowItemInteractor> followItemInteractorProvider;

  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Supplies the RefreshServiceConnection, which is passed to the module fifth.
   */
  private final Provider<RefreshServiceConnection> connectivityServiceConnectionProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Holds the providers without calling them, so building the factory does not trigger
   * construction of any dependency.
   */
  public FollowedItemsListPresenterFactory(IssueListModule module,
      Provider<IssueListProvider> baseIssueListInteractorProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<FollowItemInteractor> followItemInteractorProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.baseIssueListInteractorProvider = baseIssueListInteractorProvider;
    this.applicationProvider = applicationProvider;
    this.followItemInteractorProvider = followItemInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectivityServiceConnectionProvider = connectivityServiceConnectionProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Static shorthand for the constructor with the same argument order; each call returns a
   * separate factory.
   */
  public static FollowedItemsListPresenterFactory create(IssueListModule module,
      Provider<IssueListProvider> baseIssueListInteractorProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<FollowItemInteractor> followItemInteractorProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new FollowedItemsListPresenterFactory(module, baseIssueListInteractorProvider, applicationProvider, followItemInteractorProvider, navigatorProvider, connectivityServiceConnectionProvider, coroutineDispatchersProvider);
  }

  /**
   * Callable directly when the six dependencies are already resolved; they pass through to the
   * module unchanged.
   */
  public static FollowedItemsListPresenter provideFollowedItemsListPresenter$app_release(
      IssueListModule module, IssueListProvider baseIssueListInteractor,
      ComponentApplication application, FollowItemInteractor followItemInteractor,
      AppNavigator appNavigator, RefreshServiceConnection connectivityServiceConnection,
      CoroutineDispatchers coroutineDispatchers) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideFollowedItemsListPresenter$app_release(baseIssueListInteractor, application, followItemInteractor, appNavigator, connectivityServiceConnection, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FollowedItemsListPresenter get() {
    // Each argument is resolved left to right in field order on every call, and an exception from
    // an earlier provider stops the later ones from being asked.
    return provideFollowedItemsListPresenter$app_release(module, baseIssueListInteractorProvider.get(), applicationProvider.get(), followItemInteractorProvider.get(), navigatorProvider.get(), connectivityServiceConnectionProvider.get(), coroutineDispatchersProvider.get());
  }
}

/*
 * Lets the injector obtain the issue-list presenter through a Provider. Construction only stores
 * the module and five providers. The work happens in get(), which resolves the dependencies in
 * field order and forwards them to the static method. That method is the single place the module
 * is called, and it rejects a null result with NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection;
import com.calnovo.baseapplication.domain.IssueListProvider;
import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates BaseIssueListPresenter from IssueListModule with the issue list source, application,
 * navigator, refresh service connection and dispatchers; a fresh request goes to the module on
 * each get().
 */
public final class IssuesListPresenterFactory implements Provider {
  private final IssueListModule module;

  private final Provider<IssueListProvider> baseIssueListInteractorProvider;

  private final Provider<ComponentApplication> applicationProvider;

  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Supplies the RefreshServiceConnection that the module receives as its fourth argument.
   */
  private final Provider<RefreshServiceConnection> connectivityServiceConnectionProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public IssuesListPresenterFactory(IssueListModule module,
      Provider<IssueListProvider> baseIssueListInteractorProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.baseIssueListInteractorProvider = baseIssueListInteractorProvider;
    this.applicationProvider = applicationProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectivityServiceConnectionProvider = connectivityServiceConnectionProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor. Nothing is validated, so a
   * null provider only fails when get() calls it.
   */
  public static IssuesListPresenterFactory create(IssueListModule module,
      Provider<IssueListProvider> baseIssueListInteractorProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new IssuesListPresenterFactory(module, baseIssueListInteractorProvider, applicationProvider, navigatorProvider, connectivityServiceConnectionProvider, coroutineDispatchersProvider);
  }

  /**
   * Callable without an instance, for code that already holds resolved dependencies; the returned
   * presenter is exactly what the module produced.
   */
  public static BaseIssueListPresenter provideIssuesListPresenter$app_release(
      IssueListModule module, IssueListProvider baseIssueListInteractor,
      ComponentApplication application, AppNavigator navigator,
      RefreshServiceConnection connectivityServiceConnection,
      CoroutineDispatchers coroutineDispatchers) {
    // A null from the module throws NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(module.provideIssuesListPresenter$app_release(baseIssueListInteractor, application, navigator, connectivityServiceConnection, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseIssueListPresenter get() {
    // Each call re-resolves every provider, so a provider that creates new objects gives the
    // presenter fresh dependencies every time.
    return provideIssuesListPresenter$app_release(module, baseIssueListInteractorProvider.get(), applicationProvider.get(), navigatorProvider.get(), connectivityServiceConnectionProvider.get(), coroutineDispatchersProvider.get());
  }
}

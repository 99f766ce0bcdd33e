/*
 * Creates IssueListPresenter objects by calling IssueListModule with six dependencies resolved at
 * call time. The constructor and create() only store the module and providers. Each get() resolves
 * the view, the interactor, the application, the navigator, the service connection and the
 * dispatchers, in that order. It then calls the static provide method, which invokes the module
 * and throws on a null result. Because nothing is cached here, every get() yields whatever the
 * module builds from freshly requested values.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.magazine.contract.IssueListView;
import com.calnovo.baseapplication.domain.PublicationIssueListInteractor;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection;
import com.calnovo.baseapplication.issue.presentation.presenter.IssueListPresenter;

import app.coroutine.CoroutineDispatchers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an IssueListPresenter from IssueListModule, fetching the view, interactor,
 * application, navigator, service connection and dispatchers from their providers on each get().
 */
public final class PublicationIssueListPresenterFactory implements Provider<IssueListPresenter> {
  /**
   * Shared by every presenter this factory produces.
   */
  private final IssueListModule module;

  /**
   * Names and types differ here. This provider yields an IssueListView, and
   * connectivityServiceConnectionProvider below yields a RefreshServiceConnection.
   */
  private final Provider<IssueListView> issueListContractProvider;

  private final Provider<PublicationIssueListInteractor> publicationIssueListInteractorProvider;

  private final Provider<ComponentApplication> applicationProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<RefreshServiceConnection> connectivityServiceConnectionProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Only stores references. A null provider would fail at the first get(), not here.
   */
  public PublicationIssueListPresenterFactory(
      IssueListModule module,
      Provider<IssueListView> issueListContractProvider,
      Provider<PublicationIssueListInteractor> publicationIssueListInteractorProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.issueListContractProvider = issueListContractProvider;
    this.publicationIssueListInteractorProvider = publicationIssueListInteractorProvider;
    this.applicationProvider = applicationProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectivityServiceConnectionProvider = connectivityServiceConnectionProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public IssueListPresenter get() {
    // The arguments are resolved left to right, starting with the view and ending with the
    // dispatchers. An exception from an earlier provider leaves the later ones unresolved and the
    // module uncalled. Calling get() three times resolves each of the six providers three times.
    return providePublicationIssueListPresenter$app_release(
        module,
        issueListContractProvider.get(),
        publicationIssueListInteractorProvider.get(),
        applicationProvider.get(),
        navigatorProvider.get(),
        connectivityServiceConnectionProvider.get(),
        coroutineDispatchersProvider.get());
  }

  public static PublicationIssueListPresenterFactory create(
      IssueListModule module,
      Provider<IssueListView> issueListContractProvider,
      Provider<PublicationIssueListInteractor> publicationIssueListInteractorProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    // Same as the constructor, with identical argument order.
    return new PublicationIssueListPresenterFactory(
        module,
        issueListContractProvider,
        publicationIssueListInteractorProvider,
        applicationProvider,
        navigatorProvider,
        connectivityServiceConnectionProvider,
        coroutineDispatchersProvider);
  }

  /**
   * Static so already-resolved values can be handed straight to the module. The argument order
   * mirrors the module's parameters.
   */
  public static IssueListPresenter providePublicationIssueListPresenter$app_release(
      IssueListModule instance,
      IssueListView issueListContract,
      PublicationIssueListInteractor publicationIssueListInteractor,
      ComponentApplication application,
      AppNavigator navigator,
      RefreshServiceConnection connectivityServiceConnection,
      CoroutineDispatchers coroutineDispatchers) {
    // Throws a NullPointerException with this message when the module returns null. Otherwise it
    // returns the presenter unchanged.
    return Preconditions.checkNotNull(
        instance.providePublicationIssueListPresenter$app_release(
            issueListContract,
            publicationIssueListInteractor,
            application,
            navigator,
            connectivityServiceConnection,
            coroutineDispatchers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

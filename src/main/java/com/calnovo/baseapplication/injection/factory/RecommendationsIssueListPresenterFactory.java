/*
 * Creates the RecommendationsIssueListPresenter by passing IssueListModule the recommendation
 * interactor, the issue list view, the application, the navigator, coroutine dispatchers and the
 * refresh service connection. The six dependencies stay behind providers until get() runs. get()
 * resolves them in order and forwards them to the static provide method, which rejects a null
 * presenter with a NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection;
import com.calnovo.baseapplication.domain.RecommendationInteractor;
import com.calnovo.baseapplication.magazine.contract.IssueListView;
import com.calnovo.baseapplication.issue.presentation.presenter.RecommendationsIssueListPresenter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecommendationsIssueListPresenterFactory implements Provider<RecommendationsIssueListPresenter> {
  private final IssueListModule module;

  private final Provider<RecommendationInteractor> recommendationsInteractorProvider;

  /**
   * The view is a constructor-time dependency of the presenter, so whatever binds IssueListView
   * must be resolvable when get() runs, not when the factory is built.
   */
  private final Provider<IssueListView> issueListContractProvider;

  private final Provider<ComponentApplication> applicationProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<CoroutineDispatchers> readerCoroutineDispatchersProvider;

  /**
   * Last in every parameter list. Keep the order identical across the constructor, create, the
   * static method and get() when editing.
   */
  private final Provider<RefreshServiceConnection> connectivityServiceConnectionProvider;

  public RecommendationsIssueListPresenterFactory(IssueListModule module,
      Provider<RecommendationInteractor> recommendationsInteractorProvider,
      Provider<IssueListView> issueListContractProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<CoroutineDispatchers> readerCoroutineDispatchersProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider) {
    this.module = module;
    this.recommendationsInteractorProvider = recommendationsInteractorProvider;
    this.issueListContractProvider = issueListContractProvider;
    this.applicationProvider = applicationProvider;
    this.navigatorProvider = navigatorProvider;
    this.readerCoroutineDispatchersProvider = readerCoroutineDispatchersProvider;
    this.connectivityServiceConnectionProvider = connectivityServiceConnectionProvider;
  }

  /**
   * Plain wrapper over the constructor. The six types all differ, so an out-of-order argument does
   * not compile.
   */
  public static RecommendationsIssueListPresenterFactory create(IssueListModule module,
      Provider<RecommendationInteractor> recommendationsInteractorProvider,
      Provider<IssueListView> issueListContractProvider,
      Provider<ComponentApplication> applicationProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<CoroutineDispatchers> readerCoroutineDispatchersProvider,
      Provider<RefreshServiceConnection> connectivityServiceConnectionProvider) {
    return new RecommendationsIssueListPresenterFactory(module, recommendationsInteractorProvider, issueListContractProvider, applicationProvider, navigatorProvider, readerCoroutineDispatchersProvider, connectivityServiceConnectionProvider);
  }

  /**
   * Static path for callers holding resolved values. Only the module's return is null-checked;
   * arguments pass through as given.
   */
  public static RecommendationsIssueListPresenter provideRecommendationsIssueListPresenter$app_release(
      IssueListModule instance, RecommendationInteractor recommendationsInteractor,
      IssueListView issueListContract, ComponentApplication application,
      AppNavigator navigator, CoroutineDispatchers readerCoroutineDispatchers,
      RefreshServiceConnection connectivityServiceConnection) {
    return Preconditions.checkNotNull(instance.provideRecommendationsIssueListPresenter$app_release(recommendationsInteractor, issueListContract, application, navigator, readerCoroutineDispatchers, connectivityServiceConnection), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes six lookups and one module call per invocation. Each call asks the module again, so
   * repeated injection yields whatever the module returns that time rather than a value held here.
   */
  @Override
  public RecommendationsIssueListPresenter get() {
    return provideRecommendationsIssueListPresenter$app_release(module, recommendationsInteractorProvider.get(), issueListContractProvider.get(), applicationProvider.get(), navigatorProvider.get(), readerCoroutineDispatchersProvider.get(), connectivityServiceConnectionProvider.get());
  }
}

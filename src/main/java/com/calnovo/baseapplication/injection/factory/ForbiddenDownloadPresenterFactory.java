/*
 * Builds a PreferencesNavigator for injection by handing an IssueReader, an AppNavigator, a
 * ResourceProvider and CoroutineDispatchers to
 * ForbiddenDownloadModule.provideForbiddenDownloadPresenter$app_release. get() resolves the four
 * providers in that order and routes the call through a static helper that refuses a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.magazine.contract.PreferencesNavigator;
import app.paywall.config.resources.ResourceProvider;
import app.coroutine.CoroutineDispatchers;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForbiddenDownloadPresenterFactory implements Provider<PreferencesNavigator> {
  private final ForbiddenDownloadModule module;

  /**
   * Supplies the IssueReader, the first argument the module receives.
   */
  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Only stores the references; no provider is invoked until get().
   */
  public ForbiddenDownloadPresenterFactory(
      ForbiddenDownloadModule module,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Static counterpart of the constructor with identical parameter order; returns a new factory
   * each time.
   */
  public static ForbiddenDownloadPresenterFactory create(ForbiddenDownloadModule module,
                                                         Provider<IssueReader> calnovoSdkInteractorProvider,
                                                         Provider<AppNavigator> navigatorProvider,
                                                         Provider<ResourceProvider> resourcesRepositoryProvider,
                                                         Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new ForbiddenDownloadPresenterFactory(module, calnovoSdkInteractorProvider, navigatorProvider,
        resourcesRepositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * Works without a factory instance and returns the module's PreferencesNavigator unchanged once
   * it passes the null check, with arguments kept in the order given.
   */
  public static PreferencesNavigator provideForbiddenDownloadPresenter$app_release(
      ForbiddenDownloadModule module,
      IssueReader calnovoSdkInteractor,
      AppNavigator appNavigator,
      ResourceProvider resourceProvider,
      CoroutineDispatchers coroutineDispatchers) {
    // A null from the module raises a NullPointerException with the message below rather than
    // being returned.
    return Preconditions.checkNotNull(module.provideForbiddenDownloadPresenter$app_release(calnovoSdkInteractor,
        appNavigator,
        resourceProvider,
        coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferencesNavigator get() {
    // Providers are called left to right, once each per get() call; if one throws, no navigator is
    // built and the remaining providers are skipped.
    return provideForbiddenDownloadPresenter$app_release(module,
        calnovoSdkInteractorProvider.get(),
        navigatorProvider.get(),
        resourcesRepositoryProvider.get(),
        coroutineDispatchersProvider.get());
  }
}

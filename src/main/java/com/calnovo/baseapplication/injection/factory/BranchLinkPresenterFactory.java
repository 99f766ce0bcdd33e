/*
 * Builds a DeepLinkPresenter through DeepLinkModule from four dependencies: an AppNavigator, a
 * DeepLinkRouter, a ResourceProvider and CoroutineDispatchers. The constructor and create() only
 * store the module and the four providers, so no dependency is resolved until get(). get() pulls
 * one value from each provider and passes them with the module to the static method, which calls
 * the module and rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import app.coroutine.CoroutineDispatchers;
import app.paywall.config.resources.ResourceProvider;
import com.calnovo.baseapplication.deeplink.DeepLinkPresenter;
import com.calnovo.baseapplication.deeplink.DeepLinkRouter;
import com.calnovo.baseapplication.navigation.AppNavigator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BranchLinkPresenterFactory implements Provider<DeepLinkPresenter> {
  private final DeepLinkModule module;

  /**
   * The provider fields are read only inside get(), and each call reads them again because this
   * class caches no values.
   */
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<DeepLinkRouter> deepLinkInteractorProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public BranchLinkPresenterFactory(DeepLinkModule module,
      Provider<AppNavigator> navigatorProvider,
      Provider<DeepLinkRouter> deepLinkInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.deepLinkInteractorProvider = deepLinkInteractorProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Equivalent to the constructor; it gives callers a static entry point taking the same arguments
   * in the same order.
   */
  public static BranchLinkPresenterFactory create(DeepLinkModule module,
      Provider<AppNavigator> navigatorProvider,
      Provider<DeepLinkRouter> deepLinkInteractorProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new BranchLinkPresenterFactory(module, navigatorProvider, deepLinkInteractorProvider, resourcesRepositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * Callers that already hold the four dependencies can use this to build a presenter without
   * going through any provider.
   */
  public static DeepLinkPresenter provideBranchLinkPresenter$app_release(DeepLinkModule instance,
      AppNavigator navigator, DeepLinkRouter deepLinkInteractor,
      ResourceProvider resourcesRepository, CoroutineDispatchers coroutineDispatchers) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideBranchLinkPresenter$app_release(navigator, deepLinkInteractor, resourcesRepository, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeepLinkPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in the order navigator,
    // router, resources, dispatchers. If one of them throws, the later ones are not queried and
    // the module is never called.
    return provideBranchLinkPresenter$app_release(module, navigatorProvider.get(), deepLinkInteractorProvider.get(), resourcesRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }
}

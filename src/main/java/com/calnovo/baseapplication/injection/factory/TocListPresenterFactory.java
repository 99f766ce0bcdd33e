/*
 * Creates a TocPresenter2 from TocListModule, which is given a TocListView, a TocListInteractor,
 * an IssueReader, coroutine dispatchers and a ResourceProvider. The view arrives through a
 * Provider like every other dependency. get resolves all five providers at call time, in parameter
 * order, and passes them to the static method. That method calls the module and rejects a null
 * presenter. Nothing is stored besides the module and providers, so each get asks the module anew.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.magazine.contract.TocListView;
import com.calnovo.baseapplication.magazine.contract.TocPresenter2;
import com.calnovo.baseapplication.issue.domain.toc.TocListInteractor;
import com.calnovo.baseapplication.environment.IssueReader;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.resources.ResourceProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocListPresenterFactory implements Provider {
  private final TocListModule module;

  /**
   * The view is looked up on each get, so the presenter receives whatever TocListView this
   * provider returns at that moment, not one fixed at factory creation.
   */
  private final Provider<TocListView> viewProvider;

  private final Provider<TocListInteractor> tocListInteractorProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  /**
   * Passed to the module together with the other dependencies. Which dispatchers the presenter
   * uses is decided by the module and by this provider's binding.
   */
  private final Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  public TocListPresenterFactory(TocListModule module, Provider<TocListView> viewProvider,
      Provider<TocListInteractor> tocListInteractorProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.tocListInteractorProvider = tocListInteractorProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  public static TocListPresenterFactory create(TocListModule module,
      Provider<TocListView> viewProvider, Provider<TocListInteractor> tocListInteractorProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<CoroutineDispatchers> calnovoCoroutineDispatchersProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    return new TocListPresenterFactory(module, viewProvider, tocListInteractorProvider, calnovoSdkInteractorProvider, calnovoCoroutineDispatchersProvider, resourcesRepositoryProvider);
  }

  /**
   * Accepts resolved values, including the view, so a presenter can be built directly from
   * existing objects without going through providers.
   */
  public static TocPresenter2 provideTocListPresenter$app_release(TocListModule instance,
      TocListView view, TocListInteractor tocListInteractor, IssueReader calnovoSdkInteractor,
      CoroutineDispatchers calnovoCoroutineDispatchers,
      ResourceProvider resourcesRepository) {
    // A null presenter from the module throws NullPointerException here, with the fixed message.
    return Preconditions.checkNotNull(instance.provideTocListPresenter$app_release(view, tocListInteractor, calnovoSdkInteractor, calnovoCoroutineDispatchers, resourcesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TocPresenter2 get() {
    // The view is fetched first and the resource provider last, following Java's left-to-right
    // argument evaluation. If any earlier lookup throws, the later providers are not called.
    return provideTocListPresenter$app_release(module, viewProvider.get(), tocListInteractorProvider.get(), calnovoSdkInteractorProvider.get(), calnovoCoroutineDispatchersProvider.get(), resourcesRepositoryProvider.get());
  }
}

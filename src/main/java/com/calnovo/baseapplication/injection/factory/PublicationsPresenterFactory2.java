/*
 * Creates a SearchPresenter by handing six resolved dependencies to SearchStoriesModule. The
 * module and the six providers are captured once; get() then asks each provider for a value and
 * passes the results through the static proxy, which throws instead of returning null. The
 * presenter is built from whatever the providers return at that moment, so how long those
 * dependencies live is decided by how the providers were bound.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.search.SearchPresenter;
import com.calnovo.baseapplication.search.domain.SearchInteractor;
import app.coroutine.CoroutineDispatchers;
import app.paywall.config.resources.ResourceProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SearchPresenter through SearchStoriesModule.providePublicationsPresenter, with no
 * caching in this factory.
 */
public final class PublicationsPresenterFactory2 implements Provider {
  /**
   * Module whose providePublicationsPresenter method does the actual construction; shared by every
   * get().
   */
  private final SearchStoriesModule module;

  /**
   * Supplies the SearchInteractor, the first value passed to the module.
   */
  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<IssueReader> calnovoSdkInteractorProvider;

  /**
   * Supplies the CoroutineDispatchers, passed fifth, between the issue reader and the resource
   * provider.
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  /**
   * Stores each argument without checks; create() below reaches the same constructor through a
   * static call.
   */
  public PublicationsPresenterFactory2(SearchStoriesModule module,
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    this.module = module;
    this.searchInteractorProvider = searchInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, forwarding all seven arguments in order.
   */
  public static PublicationsPresenterFactory2 create(SearchStoriesModule module,
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<IssueReader> calnovoSdkInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    return new PublicationsPresenterFactory2(module, searchInteractorProvider, navigatorProvider,
        calnovoAnalyticsRepositoryProvider, calnovoSdkInteractorProvider, coroutineDispatchersProvider,
        resourcesRepositoryProvider);
  }

  /** Proxies {@link SearchStoriesModule#providePublicationsPresenter} */
  public static SearchPresenter providePublicationsPresenter(SearchStoriesModule instance,
      SearchInteractor searchInteractor, AppNavigator navigator,
      EventTracker calnovoAnalyticsRepository, IssueReader calnovoSdkInteractor,
      CoroutineDispatchers coroutineDispatchers, ResourceProvider resourcesRepository) {
    // The module result passes through a null check that throws a NullPointerException with this
    // message, so get() never returns null.
    return Preconditions.checkNotNull(instance.providePublicationsPresenter(searchInteractor, navigator,
        calnovoAnalyticsRepository, calnovoSdkInteractor, coroutineDispatchers, resourcesRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchPresenter get() {
    // Arguments are evaluated left to right, so the six providers are called in this order. A
    // failure in one leaves the later providers and the module method uncalled.
    return providePublicationsPresenter(module,
        searchInteractorProvider.get(),
        navigatorProvider.get(),
        calnovoAnalyticsRepositoryProvider.get(),
        calnovoSdkInteractorProvider.get(),
        coroutineDispatchersProvider.get(),
        resourcesRepositoryProvider.get());
  }
}

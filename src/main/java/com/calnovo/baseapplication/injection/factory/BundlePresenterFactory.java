/*
 * Supplies a PurchaseView on demand by resolving a navigator, an event tracker and a resource
 * provider, then passing them with the held BundleModule to the module's provide method. The
 * constructor and create() only store their inputs, and nothing is resolved until get() runs. The
 * static provide method is the one route to the module, so it also guarantees that callers never
 * receive null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.magazine.contract.PurchaseView;
import com.calnovo.baseapplication.navigation.AppNavigator;

import app.paywall.config.resources.ResourceProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundlePresenterFactory implements Provider<PurchaseView> {
  private final BundleModule module;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<ResourceProvider> resourcesRepositoryProvider;

  public BundlePresenterFactory(BundleModule module, Provider<AppNavigator> navigatorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public PurchaseView get() {
    // Each call asks all three providers again, in parameter order, and nothing is cached here, so
    // any reuse of instances depends on how those providers are scoped.
    return provideBundlePresenter$app_release(module, navigatorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), resourcesRepositoryProvider.get());
  }

  public static BundlePresenterFactory create(BundleModule module,
      Provider<AppNavigator> navigatorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ResourceProvider> resourcesRepositoryProvider) {
    return new BundlePresenterFactory(module, navigatorProvider, calnovoAnalyticsRepositoryProvider, resourcesRepositoryProvider);
  }

  public static PurchaseView provideBundlePresenter$app_release(BundleModule instance,
      AppNavigator navigator, EventTracker calnovoAnalyticsRepository,
      ResourceProvider resourcesRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideBundlePresenter$app_release(navigator, calnovoAnalyticsRepository, resourcesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

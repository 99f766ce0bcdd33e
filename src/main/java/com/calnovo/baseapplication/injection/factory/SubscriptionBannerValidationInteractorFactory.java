/*
 * Each get() resolves the three dependency providers, hands the values to the static
 * providesSubscriptionBannerValidationInteractor and returns what StorefrontModule builds, after
 * rejecting a null. The factory keeps only final references, so no result is reused between calls
 * unless the module itself returns the same object.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.AccessApi;
import app.network.api.SubscriptionApi;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionBannerValidationInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for SubscriptionBannerValidationInteractor from StorefrontModule. It combines a
 * subscription API, an access API and user preferences.
 */
public final class SubscriptionBannerValidationInteractorFactory implements Provider<SubscriptionBannerValidationInteractor> {
  /**
   * Called on every get(); a null module is not rejected here and fails only at that call.
   */
  private final StorefrontModule module;

  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;

  private final Provider<AccessApi> entitlementServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Stores the arguments unchanged; no provider is asked until get().
   */
  public SubscriptionBannerValidationInteractorFactory(StorefrontModule module,
                                                       Provider<SubscriptionApi> fullFulfillmentServiceProvider,
                                                       Provider<AccessApi> entitlementServiceProvider,
                                                       Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.fullFulfillmentServiceProvider = fullFulfillmentServiceProvider;
    this.entitlementServiceProvider = entitlementServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  /**
   * Static wrapper around the constructor; it adds no checks or caching.
   */
  public static SubscriptionBannerValidationInteractorFactory create(StorefrontModule module,
                                                                     Provider<SubscriptionApi> fullFulfillmentServiceProvider,
                                                                     Provider<AccessApi> entitlementServiceProvider,
                                                                     Provider<UserPreferences> userManagerRepositoryProvider) {
    return new SubscriptionBannerValidationInteractorFactory(module, fullFulfillmentServiceProvider, entitlementServiceProvider, userManagerRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies, so it works without a factory instance; the values reach
   * the module in the same order.
   */
  public static SubscriptionBannerValidationInteractor providesSubscriptionBannerValidationInteractor(
      StorefrontModule instance, SubscriptionApi fullFulfillmentService,
      AccessApi entitlementService, UserPreferences userManagerRepository) {
    SubscriptionBannerValidationInteractor subscriptionBannerValidationInteractor = instance.providesSubscriptionBannerValidationInteractor(fullFulfillmentService, entitlementService, userManagerRepository);
    // A null from the module becomes a NullPointerException with this message rather than being
    // returned.
    Preconditions.checkNotNull(subscriptionBannerValidationInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return subscriptionBannerValidationInteractor;
  }

  @Override
  public SubscriptionBannerValidationInteractor get() {
    // The subscription API provider is asked first and the UserPreferences provider last; an
    // exception from any of them stops the call before the module runs.
    return providesSubscriptionBannerValidationInteractor(module, fullFulfillmentServiceProvider.get(), entitlementServiceProvider.get(), userManagerRepositoryProvider.get());
  }
}

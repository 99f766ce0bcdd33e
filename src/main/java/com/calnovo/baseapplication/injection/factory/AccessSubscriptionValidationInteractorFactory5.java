/*
 * Turns a StoreModule2 instance and four dependency providers into an
 * AccessSubscriptionValidationInteractor on demand. The constructor or create() only captures the
 * module and the providers. get() then takes one value from each provider, in the order AccessApi,
 * NewsstandApi, SubscriptionApi, UserPreferences. It hands them to the static proxy, which calls
 * the module method and rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.network.api.SubscriptionApi;
import app.paywall.config.user.UserPreferences;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AccessSubscriptionValidationInteractor via StoreModule2, resolving four providers anew on
 * each get().
 */
public final class AccessSubscriptionValidationInteractorFactory5 implements Provider {
  /**
   * Receiver for the provides call, kept for the factory's lifetime and passed to the proxy on
   * every get().
   */
  private final StoreModule2 module;

  private final Provider<AccessApi> entitlementServiceProvider;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Stores the references without null checks, so a null module or provider only shows up later,
   * as a NullPointerException thrown from get().
   */
  public AccessSubscriptionValidationInteractorFactory5(StoreModule2 module,
      Provider<AccessApi> entitlementServiceProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.entitlementServiceProvider = entitlementServiceProvider;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.fullFulfillmentServiceProvider = fullFulfillmentServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, passing all five arguments through in the same order.
   */
  public static AccessSubscriptionValidationInteractorFactory5 create(StoreModule2 module,
      Provider<AccessApi> entitlementServiceProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new AccessSubscriptionValidationInteractorFactory5(module, entitlementServiceProvider,
        newsstandsServiceProvider, fullFulfillmentServiceProvider, userManagerRepositoryProvider);
  }

  /** Proxies {@link StoreModule2#providesAccessSubscriptionValidationInteractor} */
  public static AccessSubscriptionValidationInteractor providesAccessSubscriptionValidationInteractor(
      StoreModule2 instance, AccessApi entitlementService, NewsstandApi newsstandsService,
      SubscriptionApi fullFulfillmentService, UserPreferences userManagerRepository) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message when
    // the module returns null, so callers of this proxy never receive null.
    return Preconditions.checkNotNull(instance.providesAccessSubscriptionValidationInteractor(
        entitlementService, newsstandsService, fullFulfillmentService, userManagerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccessSubscriptionValidationInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order; if
    // one throws, the later providers and the module method are not called.
    return providesAccessSubscriptionValidationInteractor(module,
        entitlementServiceProvider.get(),
        newsstandsServiceProvider.get(),
        fullFulfillmentServiceProvider.get(),
        userManagerRepositoryProvider.get());
  }
}

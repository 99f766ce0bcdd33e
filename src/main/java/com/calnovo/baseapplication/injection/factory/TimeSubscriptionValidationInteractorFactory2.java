/*
 * Creates a TimeSubscriptionValidationInteractor through StoreModule2. get resolves the
 * SubscriptionApi and then UserPreferences, and the static helper hands both to the module and
 * throws on a null result. The module decides whether instances are shared, since this factory
 * keeps nothing but the module and the two providers.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.SubscriptionApi;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a TimeSubscriptionValidationInteractor from StoreModule2 using a SubscriptionApi
 * and UserPreferences, both fetched fresh on each get.
 */
public final class TimeSubscriptionValidationInteractorFactory2 implements Provider {
  private final StoreModule2 module;
  /**
   * Supplies the SubscriptionApi even though the name speaks of a fulfillment service; it fills
   * the module's first parameter.
   */
  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public TimeSubscriptionValidationInteractorFactory2(StoreModule2 module,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.fullFulfillmentServiceProvider = fullFulfillmentServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static TimeSubscriptionValidationInteractorFactory2 create(StoreModule2 module,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new TimeSubscriptionValidationInteractorFactory2(module, fullFulfillmentServiceProvider, userManagerRepositoryProvider);
  }

  public static TimeSubscriptionValidationInteractor providesTimeSubscriptionValidationInteractor(
      StoreModule2 instance, SubscriptionApi fullFulfillmentService,
      UserPreferences userManagerRepository) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // interactor.
    return Preconditions.checkNotNull(instance.providesTimeSubscriptionValidationInteractor(fullFulfillmentService, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TimeSubscriptionValidationInteractor get() {
    // SubscriptionApi is requested before UserPreferences because Java evaluates arguments left to
    // right.
    return providesTimeSubscriptionValidationInteractor(module, fullFulfillmentServiceProvider.get(), userManagerRepositoryProvider.get());
  }
}

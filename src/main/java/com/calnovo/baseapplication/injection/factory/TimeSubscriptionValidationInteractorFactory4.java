/*
 * Wires AccessModule into the injection graph for time-based subscription validation: the module
 * receives a SubscriptionApi and UserPreferences and returns the interactor, and a null return is
 * turned into a NullPointerException. get() is the only path that touches the providers; the
 * static create and provides methods let callers build the factory or the interactor directly.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.SubscriptionApi;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a TimeSubscriptionValidationInteractor from the subscription API and user
 * preferences; no instance is kept, so each get() makes a new one.
 */
public final class TimeSubscriptionValidationInteractorFactory4 implements Provider<TimeSubscriptionValidationInteractor> {
  private final AccessModule module;

  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public TimeSubscriptionValidationInteractorFactory4(AccessModule module,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.fullFulfillmentServiceProvider = fullFulfillmentServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static TimeSubscriptionValidationInteractorFactory4 create(AccessModule module,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new TimeSubscriptionValidationInteractorFactory4(module, fullFulfillmentServiceProvider, userManagerRepositoryProvider);
  }

  /**
   * Takes the API and preferences already resolved, so a caller holding both can skip the
   * providers; the module must not return null.
   */
  public static TimeSubscriptionValidationInteractor providesTimeSubscriptionValidationInteractor(AccessModule instance,
      SubscriptionApi fullFulfillmentService, UserPreferences userManagerRepository) {
    return Preconditions.checkNotNull(instance.providesTimeSubscriptionValidationInteractor(fullFulfillmentService, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TimeSubscriptionValidationInteractor get() {
    // The subscription API provider is called before the preferences provider.
    return providesTimeSubscriptionValidationInteractor(module, fullFulfillmentServiceProvider.get(), userManagerRepositoryProvider.get());
  }
}

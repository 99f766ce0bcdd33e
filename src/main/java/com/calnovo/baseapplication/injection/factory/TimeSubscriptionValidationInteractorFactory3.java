/*
 * Supplies TimeSubscriptionValidationInteractor by passing a SubscriptionApi and a UserPreferences
 * to the module. get() resolves both providers, SubscriptionApi first, and hands them with the
 * module to the static method. That method calls the module and throws a NullPointerException if
 * the module returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.api.SubscriptionApi;
import app.paywall.config.user.UserPreferences;

/**
 * Provides TimeSubscriptionValidationInteractor from AccessValidationModule, the same module
 * that backs SubscriptionMapperFactory3. Changing that module's methods affects both factories.
 */
public final class TimeSubscriptionValidationInteractorFactory3 implements Provider<TimeSubscriptionValidationInteractor> {
  private final AccessValidationModule module;

  /**
   * Despite its name this provider supplies a SubscriptionApi, the same type that
   * AccessSubscriptionValidationInteractorFactory injects under the same field name.
   */
  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;

  /**
   * Supplies UserPreferences, and the name does not match that type.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Stores the providers only, and nothing is read until get().
   */
  public TimeSubscriptionValidationInteractorFactory3(AccessValidationModule module,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.fullFulfillmentServiceProvider = fullFulfillmentServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static TimeSubscriptionValidationInteractorFactory3 create(AccessValidationModule module,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new TimeSubscriptionValidationInteractorFactory3(module, fullFulfillmentServiceProvider, userManagerRepositoryProvider);
  }

  public static TimeSubscriptionValidationInteractor providesTimeSubscriptionValidationInteractor(
      AccessValidationModule instance, SubscriptionApi fullFulfillmentService,
      UserPreferences userManagerRepository) {
    return Preconditions.checkNotNull(instance.providesTimeSubscriptionValidationInteractor(fullFulfillmentService, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TimeSubscriptionValidationInteractor get() {
    // Every get() makes a new module call, and this class keeps none of the returned interactors.
    return providesTimeSubscriptionValidationInteractor(module, fullFulfillmentServiceProvider.get(), userManagerRepositoryProvider.get());
  }
}

/*
 * Builds a ClassicSubscriptionValidationInteractor through AccessValidationModule from a
 * SubscriptionApi and a UserPreferences. The constructor keeps the module and both providers.
 * get() resolves the two values and hands them to the static method, which calls the module and
 * rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor;
import app.network.api.SubscriptionApi;
import app.paywall.config.user.UserPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClassicSubscriptionValidationInteractorFactory implements Provider<ClassicSubscriptionValidationInteractor> {
  private final AccessValidationModule module;

  /**
   * Supplies the SubscriptionApi passed as the module's first argument.
   */
  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;

  /**
   * Supplies the UserPreferences passed as the module's second argument.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public ClassicSubscriptionValidationInteractorFactory(AccessValidationModule module,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.fullFulfillmentServiceProvider = fullFulfillmentServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static ClassicSubscriptionValidationInteractorFactory create(
      AccessValidationModule module, Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new ClassicSubscriptionValidationInteractorFactory(module, fullFulfillmentServiceProvider, userManagerRepositoryProvider);
  }

  public static ClassicSubscriptionValidationInteractor providesClassicSubscriptionValidationInteractor(
      AccessValidationModule instance, SubscriptionApi fullFulfillmentService,
      UserPreferences userManagerRepository) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesClassicSubscriptionValidationInteractor(fullFulfillmentService, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ClassicSubscriptionValidationInteractor get() {
    // The SubscriptionApi is resolved before the UserPreferences. If the first provider throws,
    // the second is never called, and each call to get() resolves both again.
    return providesClassicSubscriptionValidationInteractor(module, fullFulfillmentServiceProvider.get(), userManagerRepositoryProvider.get());
  }
}

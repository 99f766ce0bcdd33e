/*
 * Turns a SubscriptionApi and UserPreferences into a ClassicSubscriptionValidationInteractor by
 * delegating to StoreModule2. The constructor only stores the module and the two providers.
 * Nothing is resolved until get(), which reads both providers and calls the static method that
 * wraps the module call in a null check.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.network.api.SubscriptionApi;
import app.paywall.config.user.UserPreferences;

import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor;
import javax.inject.Provider;

/**
 * Supplies a ClassicSubscriptionValidationInteractor from StoreModule2, built from the subscription API and
 * user preferences and resolved afresh on each get().
 */
public final class ClassicSubscriptionValidationInteractorFactory4 implements Provider<ClassicSubscriptionValidationInteractor> {
  private final StoreModule2 module;
  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public ClassicSubscriptionValidationInteractorFactory4(StoreModule2 module, Provider<SubscriptionApi> fullFulfillmentServiceProvider, Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.fullFulfillmentServiceProvider = fullFulfillmentServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static ClassicSubscriptionValidationInteractorFactory4 create(StoreModule2 module, Provider<SubscriptionApi> fullFulfillmentServiceProvider, Provider<UserPreferences> userManagerRepositoryProvider) {
    return new ClassicSubscriptionValidationInteractorFactory4(module, fullFulfillmentServiceProvider, userManagerRepositoryProvider);
  }

  /**
   * Usable without a factory instance when both dependencies are already at hand. The module's
   * result is checked before it is returned.
   */
  public static ClassicSubscriptionValidationInteractor providesClassicSubscriptionValidationInteractor(StoreModule2 module, SubscriptionApi fullFulfillmentService, UserPreferences userManagerRepository) {
    ClassicSubscriptionValidationInteractor interactor = module.providesClassicSubscriptionValidationInteractor(fullFulfillmentService, userManagerRepository);
    // A null interactor throws a NullPointerException here with this message.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public ClassicSubscriptionValidationInteractor get() {
    // SubscriptionApi is requested before UserPreferences, matching the parameter order of the
    // static method.
    return providesClassicSubscriptionValidationInteractor(this.module, this.fullFulfillmentServiceProvider.get(), this.userManagerRepositoryProvider.get());
  }
}

/*
 * Supplies an UnknownSubscriptionValidationInteractor by asking AccessValidationModule for one on
 * every get(), with a non-null check on the result.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor;
import javax.inject.Provider;

/**
 * Provider of UnknownSubscriptionValidationInteractor, built from AccessValidationModule alone.
 */
public final class UnknownSubscriptionValidationInteractorFactory3 implements Provider<UnknownSubscriptionValidationInteractor> {
  private final AccessValidationModule module;

  public UnknownSubscriptionValidationInteractorFactory3(AccessValidationModule module) {
    this.module = module;
  }

  @Override public UnknownSubscriptionValidationInteractor get() {
    // There is no provider to resolve, so each call goes straight to the module.
    return providesUnknownSubscriptionValidationInteractor(module);
  }

  public static UnknownSubscriptionValidationInteractorFactory3 create(
      AccessValidationModule module) {
    return new UnknownSubscriptionValidationInteractorFactory3(module);
  }

  public static UnknownSubscriptionValidationInteractor providesUnknownSubscriptionValidationInteractor(
      AccessValidationModule instance) {
    UnknownSubscriptionValidationInteractor interactor = instance.providesUnknownSubscriptionValidationInteractor();
    // A null from the module throws NullPointerException with this message instead of reaching
    // callers.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}

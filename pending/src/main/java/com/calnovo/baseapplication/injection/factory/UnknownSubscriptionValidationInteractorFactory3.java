package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.issue.validation.subscription.NoAccessSubscriptionValidationInteractor;
import javax.inject.Provider;

/**
 * Provider of NoAccessSubscriptionValidationInteractor, built from AccessValidationModule alone.
 */
public final class UnknownSubscriptionValidationInteractorFactory3 implements Provider<NoAccessSubscriptionValidationInteractor> {
  private final AccessValidationModule module;

  public UnknownSubscriptionValidationInteractorFactory3(AccessValidationModule module) {
    this.module = module;
  }

  /**
   * Returns whatever the module produces on each call. No instance is held here.
   */
  @Override public NoAccessSubscriptionValidationInteractor get() {
    return providesUnknownSubscriptionValidationInteractor(module);
  }

  public static UnknownSubscriptionValidationInteractorFactory3 create(
      AccessValidationModule module) {
    return new UnknownSubscriptionValidationInteractorFactory3(module);
  }

  /**
   * Static form that callers can use with just the module. The returned interactor is checked
   * before it is returned.
   */
  public static NoAccessSubscriptionValidationInteractor providesUnknownSubscriptionValidationInteractor(
      AccessValidationModule instance) {
    NoAccessSubscriptionValidationInteractor interactor = instance.providesUnknownSubscriptionValidationInteractor();
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}

/*
 * Produces an UnknownSubscriptionValidationInteractor by calling AccessModule's no-argument
 * providesUnknownSubscriptionValidationInteractor on every get(); the factory holds no dependency
 * besides the module.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for UnknownSubscriptionValidationInteractor from AccessModule. The class name differs
 * from the bound type; the binding follows the type.
 */
public final class UnknownSubscriptionValidationInteractorFactory4 implements Provider<UnknownSubscriptionValidationInteractor> {
  /**
   * The module is fixed at construction and shared by every later get(); a null module makes get()
   * throw NullPointerException when it calls into it.
   */
  private final AccessModule module;

  public UnknownSubscriptionValidationInteractorFactory4(AccessModule module) {
    this.module = module;
  }

  @Override
  public UnknownSubscriptionValidationInteractor get() {
    return providesUnknownSubscriptionValidationInteractor(module);
  }

  public static UnknownSubscriptionValidationInteractorFactory4 create(AccessModule module) {
    return new UnknownSubscriptionValidationInteractorFactory4(module);
  }

  public static UnknownSubscriptionValidationInteractor providesUnknownSubscriptionValidationInteractor(
      AccessModule instance) {
    // A non-null result is returned unchanged, and null is rejected with NullPointerException and
    // this message.
    return Preconditions.checkNotNull(instance.providesUnknownSubscriptionValidationInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

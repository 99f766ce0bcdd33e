package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.validation.subscription.NoAccessSubscriptionValidationInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NoAccessSubscriptionValidationInteractor from ApplicationModule3. It needs no
 * dependencies.
 */
public final class UnknownSubscriptionValidationInteractorFactory implements Provider {
  private final ApplicationModule3 module;

  public UnknownSubscriptionValidationInteractorFactory(ApplicationModule3 module) {
    this.module = module;
  }

  @Override
  public NoAccessSubscriptionValidationInteractor get() {
    // The module must return non-null, otherwise NullPointerException is thrown with the message
    // below.
    return Preconditions.checkNotNull(
        module.providesUnknownSubscriptionValidationInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnknownSubscriptionValidationInteractorFactory create(ApplicationModule3 module) {
    return new UnknownSubscriptionValidationInteractorFactory(module);
  }

  /** Proxies {@link ApplicationModule3#providesUnknownSubscriptionValidationInteractor}. */
  public static NoAccessSubscriptionValidationInteractor
      providesUnknownSubscriptionValidationInteractor(
        ApplicationModule3 instance) {
    // Instance-based proxy with the same null check.
    return Preconditions.checkNotNull(
        instance.providesUnknownSubscriptionValidationInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

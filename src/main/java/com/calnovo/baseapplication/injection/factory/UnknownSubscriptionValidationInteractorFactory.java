/*
 * Gives the graph an UnknownSubscriptionValidationInteractor from IssueListModule, through get()
 * or a static proxy, both of which null-check what the module returns.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UnknownSubscriptionValidationInteractor from IssueListModule. It needs no
 * dependencies.
 */
public final class UnknownSubscriptionValidationInteractorFactory implements Provider {
  private final IssueListModule module;

  public UnknownSubscriptionValidationInteractorFactory(IssueListModule module) {
    this.module = module;
  }

  @Override
  public UnknownSubscriptionValidationInteractor get() {
    // The module is asked on every call, so whether repeated calls share one interactor depends on
    // the module, not on this class. A null raises NullPointerException.
    return Preconditions.checkNotNull(
        module.providesUnknownSubscriptionValidationInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnknownSubscriptionValidationInteractorFactory create(IssueListModule module) {
    return new UnknownSubscriptionValidationInteractorFactory(module);
  }

  /** Proxies {@link IssueListModule#providesUnknownSubscriptionValidationInteractor}. */
  public static UnknownSubscriptionValidationInteractor
      providesUnknownSubscriptionValidationInteractor(
        IssueListModule instance) {
    // Works without any factory instance; only the module has to be passed.
    return Preconditions.checkNotNull(
        instance.providesUnknownSubscriptionValidationInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

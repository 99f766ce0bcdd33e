/*
 * Turns a SubscriptionApi and UserPreferences, each taken from its own provider, into a
 * TimeSubscriptionValidationInteractor by way of IssueListModule. The instance path reads both
 * providers and then calls the module, while the static proxy makes the same module call with
 * arguments the caller already holds. Either path rejects a null result with NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;

import app.paywall.config.user.UserPreferences;
import app.network.api.SubscriptionApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a TimeSubscriptionValidationInteractor through IssueListModule.
 * Each get() call asks the module again, so nothing is cached here.
 */
public final class TimeSubscriptionValidationInteractorFactory implements Provider {
  /**
   * The same module type that FilterableIssueListInteractorFactory and
   * UnknownSubscriptionValidationInteractorFactory use. Whether they share one instance is decided
   * by whoever constructs them.
   */
  private final IssueListModule module;

  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public TimeSubscriptionValidationInteractorFactory(
          IssueListModule module,
          Provider<SubscriptionApi> fullFulfillmentServiceProvider,
          Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.fullFulfillmentServiceProvider = fullFulfillmentServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public TimeSubscriptionValidationInteractor get() {
    // The SubscriptionApi provider runs before the UserPreferences provider. If the first throws,
    // the second is never read and no interactor is built.
    return Preconditions.checkNotNull(
        module.providesTimeSubscriptionValidationInteractor(
              fullFulfillmentServiceProvider.get(), userManagerRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimeSubscriptionValidationInteractorFactory
      create(IssueListModule module,
          Provider<SubscriptionApi> fullFulfillmentServiceProvider,
          Provider<UserPreferences> userManagerRepositoryProvider) {
    return new TimeSubscriptionValidationInteractorFactory(module, fullFulfillmentServiceProvider, userManagerRepositoryProvider);
  }

  /** Proxies {@link IssueListModule#providesTimeSubscriptionValidationInteractor}. */
  public static TimeSubscriptionValidationInteractor
      providesTimeSubscriptionValidationInteractor(
        IssueListModule instance,
        SubscriptionApi fullFulfillmentService,
        UserPreferences userManagerRepository) {
    // Takes the two dependencies ready-made, so neither provider's scope applies here.
    return Preconditions.checkNotNull(
        instance.providesTimeSubscriptionValidationInteractor(fullFulfillmentService, userManagerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

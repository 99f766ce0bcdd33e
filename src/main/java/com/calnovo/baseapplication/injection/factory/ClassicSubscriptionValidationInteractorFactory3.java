/*
 * Builds a ClassicSubscriptionValidationInteractor on demand. get() resolves a SubscriptionApi and
 * a UserPreferences from their providers, in that order, and hands both to the IssueListModule
 * method through the static provides method, which rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.SubscriptionApi;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ClassicSubscriptionValidationInteractor through IssueListModule from the subscription API and user
 * preferences.
 */
public final class ClassicSubscriptionValidationInteractorFactory3 implements Provider<ClassicSubscriptionValidationInteractor> {
  private final IssueListModule module;

  /**
   * Supplies the SubscriptionApi that is passed first to the module method.
   */
  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;

  /**
   * Supplies the UserPreferences that is passed second.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public ClassicSubscriptionValidationInteractorFactory3(IssueListModule module,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.fullFulfillmentServiceProvider = fullFulfillmentServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public ClassicSubscriptionValidationInteractor get() {
    // Java evaluates the arguments left to right, so the API provider is queried before the
    // preferences provider on every call; no instance is kept between calls.
    return providesClassicSubscriptionValidationInteractor(module, fullFulfillmentServiceProvider.get(), userManagerRepositoryProvider.get());
  }

  /**
   * Same as the constructor; the providers stay unresolved, so nothing is built until get() runs.
   */
  public static ClassicSubscriptionValidationInteractorFactory3 create(
      IssueListModule module,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new ClassicSubscriptionValidationInteractorFactory3(module, fullFulfillmentServiceProvider, userManagerRepositoryProvider);
  }

  public static ClassicSubscriptionValidationInteractor providesClassicSubscriptionValidationInteractor(
      IssueListModule instance, SubscriptionApi fullFulfillmentService,
      UserPreferences userManagerRepository) {
    // Throws NullPointerException with the given message if the module returns null; otherwise
    // returns its value as is.
    return Preconditions.checkNotNull(instance.providesClassicSubscriptionValidationInteractor(fullFulfillmentService, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

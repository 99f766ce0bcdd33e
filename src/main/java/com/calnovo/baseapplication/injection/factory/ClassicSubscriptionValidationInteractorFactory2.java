/*
 * Supplies a ClassicSubscriptionValidationInteractor on demand by resolving a SubscriptionApi and
 * a UserPreferences from their providers and handing both to AccessModule. get() does the
 * resolving, and the static provides method makes the module call and checks the result for null,
 * so callers that already hold both values can skip the providers. The factory keeps no built
 * instance, and each get() asks the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.paywall.config.user.UserPreferences;
import app.network.api.SubscriptionApi;
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor;
import javax.inject.Provider;

/**
 * Provider of ClassicSubscriptionValidationInteractor, built by AccessModule from a SubscriptionApi and
 * UserPreferences.
 */
public final class ClassicSubscriptionValidationInteractorFactory2 implements Provider<ClassicSubscriptionValidationInteractor> {
  /**
   * Module whose method actually builds the interactor; the factory only gathers and passes in its
   * arguments.
   */
  private final AccessModule module;

  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public ClassicSubscriptionValidationInteractorFactory2(AccessModule module,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.fullFulfillmentServiceProvider = fullFulfillmentServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override public ClassicSubscriptionValidationInteractor get() {
    // Both providers are queried on every call, SubscriptionApi before UserPreferences, because
    // Java evaluates arguments left to right.
    return providesClassicSubscriptionValidationInteractor(module, fullFulfillmentServiceProvider.get(), userManagerRepositoryProvider.get());
  }

  public static ClassicSubscriptionValidationInteractorFactory2 create(AccessModule module,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new ClassicSubscriptionValidationInteractorFactory2(module, fullFulfillmentServiceProvider, userManagerRepositoryProvider);
  }

  public static ClassicSubscriptionValidationInteractor providesClassicSubscriptionValidationInteractor(
      AccessModule instance, SubscriptionApi fullFulfillmentService,
      UserPreferences userManagerRepository) {
    ClassicSubscriptionValidationInteractor interactor = instance.providesClassicSubscriptionValidationInteractor(fullFulfillmentService, userManagerRepository);
    // A null from the module becomes a NullPointerException with this message here, rather than
    // failing later wherever the interactor is used.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}

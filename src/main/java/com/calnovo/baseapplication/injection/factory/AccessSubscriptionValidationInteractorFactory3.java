/*
 * Pulls three network APIs and the user preferences from their providers and passes them, with the
 * held FreeTrialModule, to one static method. That method asks the module for the subscription
 * validation interactor and rejects a null result. Callers that already hold all four dependencies
 * can call the static method directly and skip the providers. create() and the constructor give
 * the same object.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.network.api.SubscriptionApi;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a SubscriptionValidationInteractor through FreeTrialModule from three network APIs and
 * user preferences.
 */
public final class AccessSubscriptionValidationInteractorFactory3 implements Provider<SubscriptionValidationInteractor> {
  /**
   * The module does the actual construction; this factory only gathers the arguments and forwards
   * them.
   */
  private final FreeTrialModule module;

  /**
   * Each provider field is stored as given and queried only inside get(). Whether a call yields a
   * fresh or a shared instance depends on the provider's own scoping, not on this class.
   */
  private final Provider<AccessApi> entitlementServiceProvider;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<SubscriptionApi> fulfillmentServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public AccessSubscriptionValidationInteractorFactory3(FreeTrialModule module,
      Provider<AccessApi> entitlementServiceProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<SubscriptionApi> fulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.entitlementServiceProvider = entitlementServiceProvider;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.fulfillmentServiceProvider = fulfillmentServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static AccessSubscriptionValidationInteractorFactory3 create(FreeTrialModule module,
      Provider<AccessApi> entitlementServiceProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<SubscriptionApi> fulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new AccessSubscriptionValidationInteractorFactory3(module, entitlementServiceProvider, newsstandsServiceProvider, fulfillmentServiceProvider, userManagerRepositoryProvider);
  }

  public static SubscriptionValidationInteractor providesAccessSubscriptionValidationInteractor(
      FreeTrialModule instance, AccessApi entitlementService, NewsstandApi newsstandsService,
      SubscriptionApi fulfillmentService, UserPreferences userManagerRepository) {
    // The arguments reach the module in the same order as this method's parameters. A null from
    // the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesAccessSubscriptionValidationInteractor(entitlementService, newsstandsService, fulfillmentService, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SubscriptionValidationInteractor get() {
    // Java evaluates the arguments left to right, so the providers are called in the order they
    // appear here. If one of them throws, the providers after it are never called and the module
    // is never reached.
    return providesAccessSubscriptionValidationInteractor(module, entitlementServiceProvider.get(), newsstandsServiceProvider.get(), fulfillmentServiceProvider.get(), userManagerRepositoryProvider.get());
  }
}

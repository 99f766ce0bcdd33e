/*
 * Builds an AccessSubscriptionValidationInteractor from AccessValidationModule, feeding it an
 * AccessApi, a SubscriptionApi, a NewsstandApi and UserPreferences. get() pulls each of the four
 * dependencies from its Provider at call time. It then hands them, with the module, to the static
 * method, which invokes the module and rejects a null result. The static method can also be called
 * directly with ready instances, skipping the providers.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.network.api.SubscriptionApi;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor;

import javax.inject.Provider;

/**
 * Provider for AccessSubscriptionValidationInteractor taken from AccessValidationModule. It needs three
 * network APIs plus user preferences.
 */
public final class AccessSubscriptionValidationInteractorFactory6 implements Provider<AccessSubscriptionValidationInteractor> {
  private final AccessValidationModule module;

  /**
   * Field names differ from their types. The constructor, create and get() all pass them in the
   * order entitlement, fulfillment, newsstands, user preferences, which is the order the module
   * method takes.
   */
  private final Provider<AccessApi> entitlementServiceProvider;

  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public AccessSubscriptionValidationInteractorFactory6(AccessValidationModule module,
      Provider<AccessApi> entitlementServiceProvider,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.entitlementServiceProvider = entitlementServiceProvider;
    this.fullFulfillmentServiceProvider = fullFulfillmentServiceProvider;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static AccessSubscriptionValidationInteractorFactory6 create(
      AccessValidationModule module, Provider<AccessApi> entitlementServiceProvider,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new AccessSubscriptionValidationInteractorFactory6(module, entitlementServiceProvider, fullFulfillmentServiceProvider, newsstandsServiceProvider, userManagerRepositoryProvider);
  }

  public static AccessSubscriptionValidationInteractor providesAccessSubscriptionValidationInteractor(
      AccessValidationModule instance, AccessApi entitlementService,
      SubscriptionApi fullFulfillmentService, NewsstandApi newsstandsService,
      UserPreferences userManagerRepository) {
    AccessSubscriptionValidationInteractor interactor = instance.providesAccessSubscriptionValidationInteractor(entitlementService, fullFulfillmentService, newsstandsService, userManagerRepository);
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public AccessSubscriptionValidationInteractor get() {
    // The four Provider.get() calls run left to right, once per call. The providers' own bindings,
    // not this class, decide whether the same instances come back each time.
    return providesAccessSubscriptionValidationInteractor(module, entitlementServiceProvider.get(), fullFulfillmentServiceProvider.get(), newsstandsServiceProvider.get(), userManagerRepositoryProvider.get());
  }
}

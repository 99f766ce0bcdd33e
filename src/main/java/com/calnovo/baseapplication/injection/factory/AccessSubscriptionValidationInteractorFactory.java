/*
 * Supplies AccessSubscriptionValidationInteractor by passing one AccessApi, one NewsstandApi, one
 * SubscriptionApi and one UserPreferences to AccessModule. The providers are stored at
 * construction and queried only inside get(), which then delegates to the static provides method.
 * That method is the single place where the module is called and where a null result becomes a
 * NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.network.api.SubscriptionApi;
import app.paywall.config.user.UserPreferences;

/**
 * Builds the AccessSubscriptionValidationInteractor from the access, newsstand and subscription APIs and
 * the user preferences. Field names such as entitlementServiceProvider do not match their types,
 * so the types decide what each provider supplies.
 */
public final class AccessSubscriptionValidationInteractorFactory implements Provider<AccessSubscriptionValidationInteractor> {
  /**
   * get() calls this module on every request, so any reuse of the interactor comes from the module
   * or the component, not from this class.
   */
  private final AccessModule module;

  private final Provider<AccessApi> entitlementServiceProvider;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Stores the providers without calling them, so a failing provider fails only once get() runs.
   */
  public AccessSubscriptionValidationInteractorFactory(AccessModule module,
      Provider<AccessApi> entitlementServiceProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.entitlementServiceProvider = entitlementServiceProvider;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.fullFulfillmentServiceProvider = fullFulfillmentServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  public static AccessSubscriptionValidationInteractorFactory create(AccessModule module,
      Provider<AccessApi> entitlementServiceProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new AccessSubscriptionValidationInteractorFactory(module, entitlementServiceProvider, newsstandsServiceProvider, fullFulfillmentServiceProvider, userManagerRepositoryProvider);
  }

  public static AccessSubscriptionValidationInteractor providesAccessSubscriptionValidationInteractor(
      AccessModule instance, AccessApi entitlementService, NewsstandApi newsstandsService,
      SubscriptionApi fullFulfillmentService, UserPreferences userManagerRepository) {
    // A null return from the module is thrown here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAccessSubscriptionValidationInteractor(entitlementService, newsstandsService, fullFulfillmentService, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccessSubscriptionValidationInteractor get() {
    // Provider values are read in the order AccessApi, NewsstandApi, SubscriptionApi,
    // UserPreferences, which matches the parameter order of the static method.
    return providesAccessSubscriptionValidationInteractor(module, entitlementServiceProvider.get(), newsstandsServiceProvider.get(), fullFulfillmentServiceProvider.get(), userManagerRepositoryProvider.get());
  }
}

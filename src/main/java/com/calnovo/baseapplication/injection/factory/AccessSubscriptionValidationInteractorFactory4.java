/*
 * Supplies an AccessSubscriptionValidationInteractor by asking IssueListModule to build one from
 * four dependencies. The constructor or create only stores the module and the providers. get()
 * resolves each provider and hands the values to the static proxy, which calls the module and
 * rejects a null result. Only the stored references persist between calls, so whether repeated
 * get() calls return the same interactor depends on the module and the providers.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor;
import app.paywall.config.user.UserPreferences;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.network.api.SubscriptionApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a AccessSubscriptionValidationInteractor from three network APIs and user preferences.
 * AccessApi is held as entitlementServiceProvider and SubscriptionApi as
 * fullFulfillmentServiceProvider.
 */
public final class AccessSubscriptionValidationInteractorFactory4 implements Provider {
  /**
   * Module whose provides method does the actual construction; the same instance serves every
   * get() call.
   */
  private final IssueListModule module;

  private final Provider<AccessApi> entitlementServiceProvider;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<SubscriptionApi> fullFulfillmentServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public AccessSubscriptionValidationInteractorFactory4(IssueListModule module,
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

  /**
   * Static counterpart of the constructor with the same argument order. It performs no checks, so
   * a null provider surfaces only when get() calls it.
   */
  public static AccessSubscriptionValidationInteractorFactory4 create(IssueListModule module,
      Provider<AccessApi> entitlementServiceProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<SubscriptionApi> fullFulfillmentServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new AccessSubscriptionValidationInteractorFactory4(module, entitlementServiceProvider, newsstandsServiceProvider, fullFulfillmentServiceProvider, userManagerRepositoryProvider);
  }

  /**
   * Proxies {@link IssueListModule#providesAccessSubscriptionValidationInteractor(AccessApi, NewsstandApi, SubscriptionApi, UserPreferences)}.
   */
  public static AccessSubscriptionValidationInteractor providesAccessSubscriptionValidationInteractor(
      IssueListModule instance, AccessApi entitlementService, NewsstandApi newsstandsService,
      SubscriptionApi fullFulfillmentService, UserPreferences userManagerRepository) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get() never hands out null.
    return Preconditions.checkNotNull(instance.providesAccessSubscriptionValidationInteractor(entitlementService, newsstandsService, fullFulfillmentService, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccessSubscriptionValidationInteractor get() {
    // Arguments are evaluated left to right, so the providers are asked in field order. Every call
    // asks all four again instead of reusing earlier values.
    return providesAccessSubscriptionValidationInteractor(module, entitlementServiceProvider.get(), newsstandsServiceProvider.get(), fullFulfillmentServiceProvider.get(), userManagerRepositoryProvider.get());
  }
}

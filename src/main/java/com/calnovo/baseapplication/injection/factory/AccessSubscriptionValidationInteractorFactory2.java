/*
 * Supplies a SubscriptionValidationInteractor by handing CommerceModule one AccessApi, one
 * NewsstandApi, one SubscriptionApi and one UserPreferences. The constructor or create stores the
 * module and four providers. Each later get() pulls a value from every provider and routes them
 * through the static providesAccessSubscriptionValidationInteractor, which calls the module method
 * and rejects a null result. Callers that already hold the four services can call that static
 * method directly and skip the providers.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor;
import app.network.api.AccessApi;
import app.network.api.NewsstandApi;
import app.network.api.SubscriptionApi;
import app.paywall.config.user.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessSubscriptionValidationInteractorFactory2 implements Provider<SubscriptionValidationInteractor> {
    private final CommerceModule module;

    /**
     * Supplies the AccessApi passed as the first service argument; the field name differs from the
     * type, so match by type when rewiring.
     */
    private final Provider<AccessApi> entitlementServiceProvider;

    private final Provider<NewsstandApi> newsstandsServiceProvider;

    private final Provider<SubscriptionApi> fulfillmentServiceProvider;

    private final Provider<UserPreferences> userManagerRepositoryProvider;

    public AccessSubscriptionValidationInteractorFactory2(CommerceModule module,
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

    @Override
    public SubscriptionValidationInteractor get() {
        // Providers are queried left to right in argument order on every call, and nothing is
        // cached here; whether the same instances come back depends on how each provider was
        // bound.
        return providesAccessSubscriptionValidationInteractor(module, entitlementServiceProvider.get(), newsstandsServiceProvider.get(), fulfillmentServiceProvider.get(), userManagerRepositoryProvider.get());
    }

    public static AccessSubscriptionValidationInteractorFactory2 create(CommerceModule module,
            Provider<AccessApi> entitlementServiceProvider,
            Provider<NewsstandApi> newsstandsServiceProvider,
            Provider<SubscriptionApi> fulfillmentServiceProvider,
            Provider<UserPreferences> userManagerRepositoryProvider) {
        return new AccessSubscriptionValidationInteractorFactory2(module, entitlementServiceProvider, newsstandsServiceProvider, fulfillmentServiceProvider, userManagerRepositoryProvider);
    }

    public static SubscriptionValidationInteractor providesAccessSubscriptionValidationInteractor(
            CommerceModule instance, AccessApi entitlementService,
            NewsstandApi newsstandsService, SubscriptionApi fulfillmentService,
            UserPreferences userManagerRepository) {
        // Preconditions.checkNotNull throws a NullPointerException carrying the given message if
        // the module returns null, so a null never reaches an injection site; otherwise the
        // module's result is returned unchanged.
        return Preconditions.checkNotNull(instance.providesAccessSubscriptionValidationInteractor(entitlementService, newsstandsService, fulfillmentService, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}

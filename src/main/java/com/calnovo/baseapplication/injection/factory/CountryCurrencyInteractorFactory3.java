/*
 * Gives the graph a Provider for CountryCurrencyInteractor that defers to PaymentModule. Building
 * the factory, directly or through create, only captures the module and three providers. get()
 * resolves those providers and passes the values to the static helper, which asks the module for
 * the interactor and rejects a null result. Because the helper is public and static, code that
 * already holds the three values can build the interactor without any providers.
 */
package com.calnovo.baseapplication.injection.factory;

import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;
import app.library.store.KeyValueStore;
import payments.interactors.CountryCurrencyInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CountryCurrencyInteractor from PaymentModule. Because nothing is stored, each get()
 * returns whatever the module method builds.
 */
public final class CountryCurrencyInteractorFactory3 implements Provider<CountryCurrencyInteractor> {
    /**
     * The same module instance serves every get(), so any state it keeps is shared by all
     * interactors built here.
     */
    private final PaymentModule module;
    /**
     * These three providers are resolved again on every get(), and each provider's own scoping
     * decides whether the values are shared between calls.
     */
    private final Provider<NewsstandApi> newsstandsServiceProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

    /**
     * Only stores the module and three providers. No dependency is resolved at construction time.
     */
    public CountryCurrencyInteractorFactory3(PaymentModule module,
                                            Provider<NewsstandApi> newsstandsServiceProvider,
                                            Provider<UserPreferences> userManagerRepositoryProvider,
                                            Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
        // Fields are assigned without checks. A null module surfaces only later, as a
        // NullPointerException inside the helper, and a null provider fails at get().
        this.module = module;
        this.newsstandsServiceProvider = newsstandsServiceProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
    }

    public static CountryCurrencyInteractorFactory3 create(PaymentModule module,
                                                          Provider<NewsstandApi> newsstandsServiceProvider,
                                                          Provider<UserPreferences> userManagerRepositoryProvider,
                                                          Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
        // Pure pass-through. Keep the argument order aligned with the constructor.
        return new CountryCurrencyInteractorFactory3(
                module,
                newsstandsServiceProvider,
                userManagerRepositoryProvider,
                projectConfigurationRepositoryProvider);
    }

    /**
     * The static helper used by get(). It also works with instances that are already resolved.
     */
    public static CountryCurrencyInteractor provideCountryCurrencyInteractor$app_release(PaymentModule instance,
                                                                                         NewsstandApi newsstandsService,
                                                                                         UserPreferences userManagerRepository,
                                                                                         KeyValueStore projectConfigurationRepository) {
        // The arguments reach the module in the same order as the helper's parameters, and any
        // exception the module throws propagates unchanged.
        CountryCurrencyInteractor provider = instance.provideCountryCurrencyInteractor$app_release(
                newsstandsService,
                userManagerRepository,
                projectConfigurationRepository);
        // Rejects a null result from the non-@Nullable module method with this message.
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }

    /**
     * Resolves the three providers in declaration order on every call, then builds the interactor.
     */
    @Override
    public CountryCurrencyInteractor get() {
        // If one provider throws, the providers after it are not resolved and the module is never
        // called.
        return provideCountryCurrencyInteractor$app_release(
                module,
                newsstandsServiceProvider.get(),
                userManagerRepositoryProvider.get(),
                projectConfigurationRepositoryProvider.get());
    }
}

/*
 * Builds a CountryCurrencyInteractor by resolving a NewsstandApi, UserPreferences and a
 * KeyValueStore and passing them to StoreModule2. Creating the factory only records the module and
 * providers, and the dependencies are fetched only when get runs. get pulls one value from each
 * provider and forwards them to the static provide method. That method refuses a null return from
 * the module.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.library.store.KeyValueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;
import payments.interactors.CountryCurrencyInteractor;

import javax.inject.Provider;

public final class CountryCurrencyInteractorFactory4 implements Provider<CountryCurrencyInteractor> {
    /**
     * The module owns the real construction logic, and this factory only adapts it to the Provider
     * interface.
     */
    private final StoreModule2 module;
    /**
     * Each provider is asked again on every get call, so sharing of instances is decided by how
     * these providers were built.
     */
    private final Provider<NewsstandApi> newsstandsServiceProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

    public CountryCurrencyInteractorFactory4(StoreModule2 module,
                                             Provider<NewsstandApi> newsstandsServiceProvider,
                                             Provider<UserPreferences> userManagerRepositoryProvider,
                                             Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
        this.module = module;
        this.newsstandsServiceProvider = newsstandsServiceProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
    }

    /**
     * Same as calling the constructor. Arguments are stored as given, with no validation.
     */
    public static CountryCurrencyInteractorFactory4 create(StoreModule2 module,
                                                           Provider<NewsstandApi> newsstandsServiceProvider,
                                                           Provider<UserPreferences> userManagerRepositoryProvider,
                                                           Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
        return new CountryCurrencyInteractorFactory4(module, newsstandsServiceProvider,
                userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
    }

    /**
     * Lets code that already holds the three dependencies obtain the interactor directly. A null
     * from the module makes checkNotNull throw a NullPointerException with the quoted message
     * rather than returning it.
     */
    public static CountryCurrencyInteractor provideCountryCurrencyInteractor$app_release(StoreModule2 module,
                                                                                         NewsstandApi newsstandsService,
                                                                                         UserPreferences userManagerRepository,
                                                                                         KeyValueStore projectConfigurationRepository) {
        return Preconditions.checkNotNull(module.provideCountryCurrencyInteractor$app_release(newsstandsService, userManagerRepository,
                projectConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CountryCurrencyInteractor get() {
        // Providers are queried left to right (newsstand API, user preferences, key-value store),
        // one call each, before the module is invoked.
        return provideCountryCurrencyInteractor$app_release(module, newsstandsServiceProvider.get(),
                userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get());
    }
}

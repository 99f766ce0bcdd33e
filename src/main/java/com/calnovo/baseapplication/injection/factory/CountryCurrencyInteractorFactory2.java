/*
 * Turns StoreModule's country-currency interactor method into a Provider. The factory holds three
 * dependency providers, for the newsstand API, user preferences and a key-value store, alongside
 * the module. Every get() asks each of them for a value and hands the three values to the module.
 * Whether instances are shared therefore depends on those providers and the module, not on this
 * class.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.user.UserPreferences;
import app.library.store.KeyValueStore;
import app.network.api.NewsstandApi;
import payments.interactors.CountryCurrencyInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryCurrencyInteractorFactory2 implements Provider {
  private final StoreModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  public CountryCurrencyInteractorFactory2(StoreModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
  }

  /**
   * Equivalent to the constructor; the arguments are stored as given.
   */
  public static CountryCurrencyInteractorFactory2 create(StoreModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
    return new CountryCurrencyInteractorFactory2(module, newsstandsServiceProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  public static CountryCurrencyInteractor provideCountryCurrencyInteractor$app_release(
      StoreModule module, NewsstandApi newsstandsService, UserPreferences userManagerRepository,
      KeyValueStore projectConfigurationRepository) {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // passed on to the caller.
    return Preconditions.checkNotNull(module.provideCountryCurrencyInteractor$app_release(newsstandsService, userManagerRepository, projectConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountryCurrencyInteractor get() {
    // The API value is fetched first and the key-value store last; this order matters only if a
    // provider has side effects or throws, which stops the later ones.
    return provideCountryCurrencyInteractor$app_release(module, newsstandsServiceProvider.get(), userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get());
  }
}

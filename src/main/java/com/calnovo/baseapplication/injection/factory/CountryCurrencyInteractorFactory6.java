/*
 * Resolves a network API, user preferences and a key-value store from their providers and hands
 * them to PurchaseConfirmationModule to obtain a CountryCurrencyInteractor. get() feeds the static
 * provide method, which is the only place the module is called and where a null result is turned
 * into NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.KeyValueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;
import payments.interactors.CountryCurrencyInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a CountryCurrencyInteractor from PurchaseConfirmationModule. A new call is made into the module on
 * every get(), so any caching has to happen in the module or in a scoped binding.
 */
public final class CountryCurrencyInteractorFactory6 implements Provider<CountryCurrencyInteractor> {
  /**
   * This module is shared by every get(), and the final field is never reassigned.
   */
  private final PurchaseConfirmationModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  /**
   * Stores references only. None of the three providers is asked for a value until get(), and none
   * is checked for null.
   */
  public CountryCurrencyInteractorFactory6(PurchaseConfirmationModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
  }

  @Override
  public CountryCurrencyInteractor get() {
    // The providers resolve in the order API, preferences, store before the module runs. An
    // exception from any one of them stops the chain at that point.
    return provideCountryCurrencyInteractor$app_release(module, newsstandsServiceProvider.get(), userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same four arguments.
   */
  public static CountryCurrencyInteractorFactory6 create(PurchaseConfirmationModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
    return new CountryCurrencyInteractorFactory6(module, newsstandsServiceProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  public static CountryCurrencyInteractor provideCountryCurrencyInteractor$app_release(
      PurchaseConfirmationModule module, NewsstandApi newsstandsService,
      UserPreferences userManagerRepository, KeyValueStore projectConfigurationRepository) {
    // The three inputs pass through unchecked. Only the module's return value is tested, and a
    // null return raises NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideCountryCurrencyInteractor$app_release(newsstandsService, userManagerRepository, projectConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

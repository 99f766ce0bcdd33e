/*
 * Builds a CountryCurrencyInteractor on demand from three dependencies: a NewsstandApi, a
 * UserPreferences and a KeyValueStore. get() pulls each one from its provider and passes them,
 * with the AccessValidationModule, to the static provide method, which calls the module and
 * refuses a null result. A caller that already holds the three values can call the static method
 * directly.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.KeyValueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;
import payments.interactors.CountryCurrencyInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CountryCurrencyInteractor through AccessValidationModule from the newsstand API, user
 * preferences and a key-value store.
 */
public final class CountryCurrencyInteractorFactory7 implements Provider<CountryCurrencyInteractor> {
  private final AccessValidationModule module;

  /**
   * Supplies the NewsstandApi that is passed first to the module method.
   */
  private final Provider<NewsstandApi> newsstandsServiceProvider;

  /**
   * Supplies the UserPreferences that is passed second.
   */
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Supplies the KeyValueStore that is passed third.
   */
  private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  public CountryCurrencyInteractorFactory7(AccessValidationModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
    // No null checks here: a null module or provider only surfaces as a NullPointerException when
    // get() runs.
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
  }

  @Override
  public CountryCurrencyInteractor get() {
    // The providers are queried in argument order, so each interactor built costs three provider
    // lookups.
    return provideCountryCurrencyInteractor$app_release(module, newsstandsServiceProvider.get(), userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get());
  }

  public static CountryCurrencyInteractorFactory7 create(AccessValidationModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
    return new CountryCurrencyInteractorFactory7(module, newsstandsServiceProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  public static CountryCurrencyInteractor provideCountryCurrencyInteractor$app_release(
      AccessValidationModule instance, NewsstandApi newsstandsServiceRepository,
      UserPreferences userManagerRepository,
      KeyValueStore projectConfigurationRepository) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideCountryCurrencyInteractor$app_release(newsstandsServiceRepository, userManagerRepository, projectConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a CountryCurrencyInteractor by asking FreeTrialModule to build it from a NewsstandApi,
 * UserPreferences and a KeyValueStore. The factory stores the module and the three providers. Each
 * get() call resolves all three and passes them through the static proxy, which turns a null
 * result into a NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.user.UserPreferences;
import app.network.api.NewsstandApi;
import payments.interactors.CountryCurrencyInteractor;
import app.library.store.KeyValueStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryCurrencyInteractorFactory5 implements Provider {
  private final FreeTrialModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Supplies the KeyValueStore, which is passed last to the module despite the field's name.
   */
  private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  public CountryCurrencyInteractorFactory5(FreeTrialModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
  }

  public static CountryCurrencyInteractorFactory5 create(FreeTrialModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
    // Static builder with the constructor's argument order.
    return new CountryCurrencyInteractorFactory5(module, newsstandsServiceProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  /**
   * Proxies {@link FreeTrialModule#providesCountryCurrencyInteractor(NewsstandApi, UserPreferences, KeyValueStore)}.
   */
  public static CountryCurrencyInteractor providesCountryCurrencyInteractor(
      FreeTrialModule instance, NewsstandApi newsstandApi,
      UserPreferences userManagerRepository,
      KeyValueStore projectConfigurationRepository) {
    // Argument order is api, preferences, store, matching the module method. The result comes back
    // unchanged unless it is null.
    return Preconditions.checkNotNull(instance.providesCountryCurrencyInteractor(newsstandApi, userManagerRepository, projectConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountryCurrencyInteractor get() {
    // Providers are resolved left to right on every call; nothing is kept between calls.
    return providesCountryCurrencyInteractor(module, newsstandsServiceProvider.get(), userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get());
  }
}

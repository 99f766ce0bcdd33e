/*
 * Provides the CountryCurrencyInteractor made by AccessModule from a NewsstandApi, UserPreferences
 * and a KeyValueStore. get() fetches all three from their providers at call time and routes them
 * through the static method, which calls the module and throws if it gets null back. The same
 * static method accepts ready-made instances for callers that hold no providers.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.library.store.KeyValueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;
import payments.interactors.CountryCurrencyInteractor;

import javax.inject.Provider;

public final class CountryCurrencyInteractorFactory8 implements Provider<CountryCurrencyInteractor> {
  private final AccessModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Despite its name, this field supplies a KeyValueStore, which is the last argument to the
   * module method.
   */
  private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  public CountryCurrencyInteractorFactory8(AccessModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
  }

  public static CountryCurrencyInteractorFactory8 create(AccessModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
    return new CountryCurrencyInteractorFactory8(module, newsstandsServiceProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  public static CountryCurrencyInteractor provideCountryCurrencyInteractor$app_release(
      AccessModule instance, NewsstandApi newsstandsService,
      UserPreferences userManagerRepository, KeyValueStore projectConfigurationRepository) {
    // The module method is called with the arguments in newsstand API, user preferences, key-value
    // store order, matching the parameter list above.
    CountryCurrencyInteractor interactor = instance.provideCountryCurrencyInteractor$app_release(newsstandsService, userManagerRepository, projectConfigurationRepository);
    // A null interactor from the module stops here with a NullPointerException and this message.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public CountryCurrencyInteractor get() {
    // Each dependency is resolved per call, so this class holds no interactor between calls.
    return provideCountryCurrencyInteractor$app_release(module, newsstandsServiceProvider.get(), userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get());
  }
}

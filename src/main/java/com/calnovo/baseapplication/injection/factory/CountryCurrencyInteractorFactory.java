/*
 * Resolves three dependencies and passes them unchanged, in constructor order, to IssueListModule.
 * The static provide method is the only place the module is called, and get() just feeds it fresh
 * provider results.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.KeyValueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;
import payments.interactors.CountryCurrencyInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CountryCurrencyInteractor through IssueListModule. It combines the
 * newsstand API, user preferences and a key-value store, and caches nothing.
 */
public final class CountryCurrencyInteractorFactory implements Provider<CountryCurrencyInteractor> {
  private final IssueListModule module;

  /**
   * Providers are held rather than their values, so each get() uses whatever the provider returns
   * at that moment; if a provider creates a new object per call, each interactor gets its own.
   */
  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  public CountryCurrencyInteractorFactory(IssueListModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
  }

  /**
   * Same result as the constructor and adds no checks, so a null provider only fails later, when
   * get() calls it.
   */
  public static CountryCurrencyInteractorFactory create(IssueListModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider) {
    return new CountryCurrencyInteractorFactory(module, newsstandsServiceProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider);
  }

  public static CountryCurrencyInteractor provideCountryCurrencyInteractor$app_release(
      IssueListModule module, NewsstandApi newsstandsService,
      UserPreferences userManagerRepository, KeyValueStore projectConfigurationRepository) {
    // A null from the module becomes a NullPointerException carrying this message, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(module.provideCountryCurrencyInteractor$app_release(newsstandsService, userManagerRepository, projectConfigurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountryCurrencyInteractor get() {
    // Provider calls run left to right before the module call; if one throws, the interactor is
    // not built.
    return provideCountryCurrencyInteractor$app_release(module, newsstandsServiceProvider.get(), userManagerRepositoryProvider.get(), projectConfigurationRepositoryProvider.get());
  }
}

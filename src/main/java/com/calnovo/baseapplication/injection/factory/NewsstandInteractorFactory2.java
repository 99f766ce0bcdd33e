/*
 * Gives the graph an IssueDetailsRepository, built by AccessValidationModule's
 * providesNewsstandInteractor method despite that method's name. The factory stores the module and
 * one provider per dependency. get() reads all five providers in declaration order and passes
 * their values straight through, while the static proxy accepts the five values directly. On both
 * paths a null from the module becomes NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import payments.interactors.CountryCurrencyInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds IssueDetailsRepository through AccessValidationModule from five dependencies: network API,
 * configuration, local issue store, country currency and user preferences.
 */
public final class NewsstandInteractorFactory2 implements Provider {
  /**
   * Set at construction and never replaced, so every call goes to the same module instance.
   */
  private final AccessValidationModule module;

  /**
   * Read first in every get(). Whether repeated reads share one NewsstandApi depends on how this
   * provider was built, not on this class.
   */
  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public NewsstandInteractorFactory2(
      AccessValidationModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public IssueDetailsRepository get() {
    // Call order: network API, configuration, local store, country currency, user preferences,
    // then the module. Example: if the configuration provider throws, only the network API
    // provider has run and no repository is built.
    return Preconditions.checkNotNull(
        module.providesNewsstandInteractor(
              newsstandsServiceProvider.get(),
              configurationRepositoryProvider.get(),
              newsstandsDatabaseRepositoryProvider.get(),
              countryCurrencyInteractorProvider.get(),
              userManagerRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The argument order mirrors the constructor. All five providers have distinct types, so a
   * mix-up fails to compile rather than silently swapping values.
   */
  public static NewsstandInteractorFactory2 create(
      AccessValidationModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new NewsstandInteractorFactory2(module, newsstandsServiceProvider, configurationRepositoryProvider, newsstandsDatabaseRepositoryProvider, countryCurrencyInteractorProvider, userManagerRepositoryProvider);
  }

  /** Proxies {@link AccessValidationModule#providesNewsstandInteractor}. */
  public static IssueDetailsRepository providesNewsstandInteractor(
      AccessValidationModule instance,
      NewsstandApi newsstandsService,
      ConfigurationRepository configurationRepository,
      LibraryIssueStore newsstandsDatabaseRepository,
      CountryCurrencyInteractor countryCurrencyInteractor,
      UserPreferences userManagerRepository) {
    // Unlike get(), no provider runs here; the caller owns the five arguments and their lifetimes.
    return Preconditions.checkNotNull(
        instance.providesNewsstandInteractor(newsstandsService, configurationRepository, newsstandsDatabaseRepository, countryCurrencyInteractor, userManagerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

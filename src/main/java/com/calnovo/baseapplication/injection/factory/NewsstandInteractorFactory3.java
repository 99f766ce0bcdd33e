/*
 * Wraps AccessModule's providesNewsstandInteractor method so an IssueDetailsRepository can be
 * requested through a Provider. On every get(), the five dependency providers are resolved in
 * declaration order, API first and user preferences last. The values go to the static method,
 * which calls the module and throws NullPointerException on a null result. The factory keeps no
 * state beyond the module and providers, so repeated get() calls each reach the module.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import payments.interactors.CountryCurrencyInteractor;

import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an IssueDetailsRepository through AccessModule from the API, configuration, local store,
 * currency interactor and user preferences.
 */
public final class NewsstandInteractorFactory3 implements Provider {
  private final AccessModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Holds the local issue store; the static method receives the same value as newsstandRepository.
   */
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Stores its arguments without checks.
   */
  public NewsstandInteractorFactory3(AccessModule module,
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

  public static NewsstandInteractorFactory3 create(AccessModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new NewsstandInteractorFactory3(module, newsstandsServiceProvider, configurationRepositoryProvider, newsstandsDatabaseRepositoryProvider, countryCurrencyInteractorProvider, userManagerRepositoryProvider);
  }

  /**
   * Parameter names differ from the field names (newsstandService, newsstandRepository,
   * userPreferences), but the positions line up one-to-one with the provider fields. Every type is
   * distinct, so a swapped argument would not compile.
   */
  public static IssueDetailsRepository providesNewsstandInteractor(AccessModule module,
      NewsstandApi newsstandService, ConfigurationRepository configurationRepository,
      LibraryIssueStore newsstandRepository, CountryCurrencyInteractor countryCurrencyInteractor,
      UserPreferences userPreferences) {
    return Preconditions.checkNotNull(module.providesNewsstandInteractor(newsstandService, configurationRepository, newsstandRepository, countryCurrencyInteractor, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueDetailsRepository get() {
    // A failure in any provider stops resolution there; later providers are not called and the
    // module is not reached.
    return providesNewsstandInteractor(module, newsstandsServiceProvider.get(), configurationRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), countryCurrencyInteractorProvider.get(), userManagerRepositoryProvider.get());
  }
}

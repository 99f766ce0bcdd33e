/*
 * Assembles an IssueDetailsRepository through StoreModule2.providesNewsstandInteractor from five
 * inputs: the newsstand API, configuration, the library issue store, a CountryCurrencyInteractor
 * and user preferences. get() resolves each provider once per call, left to right, and passes the
 * results to the static method, which rejects a null return with NullPointerException. Because the
 * factory stores providers rather than values, the module receives whatever each provider yields
 * at the moment get() runs.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository;

import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import payments.interactors.CountryCurrencyInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsstandInteractorFactory implements Provider<IssueDetailsRepository> {
  private final StoreModule2 module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Keeps references only; no dependency is created at construction time.
   */
  public NewsstandInteractorFactory(StoreModule2 module,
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

  /**
   * Does no validation of the providers; a null one fails only when get() calls it.
   */
  public static NewsstandInteractorFactory create(StoreModule2 module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new NewsstandInteractorFactory(module, newsstandsServiceProvider, configurationRepositoryProvider, newsstandsDatabaseRepositoryProvider, countryCurrencyInteractorProvider, userManagerRepositoryProvider);
  }

  /**
   * Callable with values that are already resolved; a null result from the module throws
   * NullPointerException with the message below.
   */
  public static IssueDetailsRepository providesNewsstandInteractor(StoreModule2 module,
      NewsstandApi newsstandsService, ConfigurationRepository configurationRepository,
      LibraryIssueStore newsstandsDatabaseRepository,
      CountryCurrencyInteractor countryCurrencyInteractor, UserPreferences userManagerRepository) {
    return Preconditions.checkNotNull(module.providesNewsstandInteractor(newsstandsService, configurationRepository, newsstandsDatabaseRepository, countryCurrencyInteractor, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueDetailsRepository get() {
    // The currency interactor and the preferences are resolved after the API, configuration and
    // store; an exception from any provider aborts the build.
    return providesNewsstandInteractor(module, newsstandsServiceProvider.get(), configurationRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), countryCurrencyInteractorProvider.get(), userManagerRepositoryProvider.get());
  }
}

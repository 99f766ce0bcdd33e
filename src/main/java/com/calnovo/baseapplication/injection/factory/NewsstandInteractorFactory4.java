/*
 * Provides an IssueDetailsRepository from IssueListModule's providesNewsstandInteractor, combining
 * a NewsstandApi, a ConfigurationRepository, a LibraryIssueStore, a CountryCurrencyInteractor and
 * UserPreferences. get() resolves all five providers on each call and passes them, in that order,
 * through the static method. That method calls the module and throws if the result is null. The
 * CountryCurrencyInteractor input is the same type that CountryCurrencyInteractorFactory8
 * supplies.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.library.store.LibraryIssueStore;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository;
import payments.interactors.CountryCurrencyInteractor;

import javax.inject.Provider;

/**
 * The provided type is IssueDetailsRepository, while the class and method names refer to a
 * newsstand interactor.
 */
public final class NewsstandInteractorFactory4 implements Provider<IssueDetailsRepository> {
  private final IssueListModule module;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies the LibraryIssueStore, passed third to the module method.
   */
  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  /**
   * Supplies the CountryCurrencyInteractor, resolved on each get() like the other inputs.
   */
  private final Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Providers are stored without null checks. A null one only fails when get() calls it.
   */
  public NewsstandInteractorFactory4(IssueListModule module,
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

  public static NewsstandInteractorFactory4 create(IssueListModule module,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new NewsstandInteractorFactory4(module, newsstandsServiceProvider, configurationRepositoryProvider, newsstandsDatabaseRepositoryProvider, countryCurrencyInteractorProvider, userManagerRepositoryProvider);
  }

  public static IssueDetailsRepository providesNewsstandInteractor(IssueListModule instance,
      NewsstandApi newsstandsService,
      ConfigurationRepository configurationRepository,
      LibraryIssueStore newsstandsDatabaseRepository,
      CountryCurrencyInteractor countryCurrencyInteractor, UserPreferences userManagerRepository) {
    // The argument order of api, configuration, store, currency interactor, then user preferences
    // must match the module method's parameters.
    IssueDetailsRepository interactor = instance.providesNewsstandInteractor(newsstandsService, configurationRepository, newsstandsDatabaseRepository, countryCurrencyInteractor, userManagerRepository);
    // Throws a NullPointerException with this message instead of returning a null repository.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }

  @Override
  public IssueDetailsRepository get() {
    // The five Provider.get() calls run left to right. An exception from any of them aborts before
    // the module is called.
    return providesNewsstandInteractor(module, newsstandsServiceProvider.get(), configurationRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), countryCurrencyInteractorProvider.get(), userManagerRepositoryProvider.get());
  }
}

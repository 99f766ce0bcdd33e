/*
 * Builds a PurchaseInteractor from payment and newsstand APIs, local stores, configuration,
 * payment flags, country and currency lookup, event tracking, the device locale, the in-app
 * purchase repository and two integer IDs. get() resolves all fifteen providers in a fixed order,
 * unboxes the two integer values and calls the static method. That method forwards everything to
 * StoreModule2 and rejects a null result. The parameter order is shared by the constructor,
 * create(), the static method and the module call, so changing one means changing all of them.
 */
package com.calnovo.baseapplication.injection.factory;

import app.library.store.KeyValueStore;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import app.network.api.NewsstandApi;
import app.network.api.PaymentApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.user.UserPreferences;
import com.calnovo.analytics.domain.repository.EventTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payments.interactors.ConfigurationFlags;
import payments.interactors.CountryCurrencyInteractor;
import payments.interactors.PurchaseInteractor;
import payments.repository.google.GoogleIapRepository;

/**
 * Builds a PurchaseInteractor by delegating to StoreModule2; a new interactor comes from each
 * get() call, and nothing here caches it.
 */
public final class PurchaseInteractorFactory implements Provider<PurchaseInteractor> {
  /**
   * StoreModule2 does the actual construction; every other field is a provider queried only inside
   * get().
   */
  private final StoreModule2 module;

  private final Provider<PaymentApi> commerceServiceProvider;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private final Provider<ConfigurationFlags> paymentMethodsInteractorProvider;

  private final Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<DeviceLocaleProvider> regionsRepositoryProvider;

  private final Provider<GoogleIapRepository> giapRepositoryProvider;

  /**
   * The project ID arrives boxed here but is passed to the module as an int. If this provider
   * returns null, get() throws a NullPointerException while unboxing, before the module is called.
   */
  private final Provider<Integer> projectIdProvider;

  /**
   * Unboxed the same way as projectIdProvider, and placed last, after it, so the two integer IDs
   * cannot be told apart by type and only their position keeps them straight.
   */
  private final Provider<Integer> applicationIdProvider;

  /**
   * Keeps the providers without calling any of them, so creating the factory does not resolve the
   * APIs, stores or IDs.
   */
  public PurchaseInteractorFactory(StoreModule2 module,
      Provider<PaymentApi> commerceServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider,
      Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
      Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider,
      Provider<GoogleIapRepository> giapRepositoryProvider,
      Provider<Integer> projectIdProvider, Provider<Integer> applicationIdProvider) {
    this.module = module;
    this.commerceServiceProvider = commerceServiceProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.regionsRepositoryProvider = regionsRepositoryProvider;
    this.giapRepositoryProvider = giapRepositoryProvider;
    this.projectIdProvider = projectIdProvider;
    this.applicationIdProvider = applicationIdProvider;
  }

  /**
   * Same as the constructor. Because several dependencies share a type, such as the two Integer
   * providers, a swapped argument here would still compile and would quietly exchange the values.
   */
  public static PurchaseInteractorFactory create(StoreModule2 module,
      Provider<PaymentApi> commerceServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider,
      Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
      Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider,
      Provider<GoogleIapRepository> giapRepositoryProvider, Provider<Integer> projectIdProvider,
      Provider<Integer> applicationIdProvider) {
    return new PurchaseInteractorFactory(module, commerceServiceProvider, authenticationDatabaseRepositoryProvider, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, projectConfigurationRepositoryProvider, paymentMethodsInteractorProvider, countryCurrencyInteractorProvider, calnovoAnalyticsRepositoryProvider, regionsRepositoryProvider, giapRepositoryProvider, projectIdProvider, applicationIdProvider);
  }

  /**
   * Takes plain int IDs, so a caller using this method directly must supply real values; there is
   * no null path for them here. The other arguments go to the module in the same order they
   * arrive.
   */
  public static PurchaseInteractor providePurchaseInteractor$app_release(StoreModule2 instance,
      PaymentApi commerceService, UserStore authenticationDatabaseRepository,
      NewsstandApi newsstandsService, LibraryIssueStore newsstandsDatabaseRepository,
      UserPreferences userManagerRepository, ConfigurationRepository configurationRepository,
      KeyValueStore projectConfigurationRepository, ConfigurationFlags paymentMethodsInteractor,
      CountryCurrencyInteractor countryCurrencyInteractor, EventTracker calnovoAnalyticsRepository,
      DeviceLocaleProvider regionsRepository, GoogleIapRepository giapRepository, int projectId,
      int applicationId) {
    // A null from the module produces a NullPointerException with this message instead of a null
    // interactor.
    return Preconditions.checkNotNull(instance.providePurchaseInteractor$app_release(commerceService, authenticationDatabaseRepository, newsstandsService, newsstandsDatabaseRepository, userManagerRepository, configurationRepository, projectConfigurationRepository, paymentMethodsInteractor, countryCurrencyInteractor, calnovoAnalyticsRepository, regionsRepository, giapRepository, projectId, applicationId), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PurchaseInteractor get() {
    // The arguments are evaluated from left to right. The two Integer values are unboxed as they
    // are passed, so a null ID fails at this line after all the earlier providers have already
    // been called.
    return providePurchaseInteractor$app_release(module, commerceServiceProvider.get(), authenticationDatabaseRepositoryProvider.get(), newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), projectConfigurationRepositoryProvider.get(), paymentMethodsInteractorProvider.get(), countryCurrencyInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), regionsRepositoryProvider.get(), giapRepositoryProvider.get(), projectIdProvider.get(), applicationIdProvider.get());
  }
}

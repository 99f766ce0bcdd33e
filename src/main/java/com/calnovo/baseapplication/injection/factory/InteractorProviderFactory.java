/*
 * Assembles a PurchaseInteractor from PurchaseConfirmationModule and fourteen injected providers
 * covering payment and newsstand services, local stores, user and configuration data, currency,
 * analytics, Google in-app purchase access and two integer ids. The constructor and create only
 * store the providers, and nothing is resolved until get(). get() asks each provider for its
 * current value and hands all of them to the module method. A null result from the module is
 * turned into a NullPointerException with a fixed message. The static proxy lets a caller that
 * already holds resolved values run the same checked module call without building a factory.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;

import app.library.store.KeyValueStore;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import app.network.api.NewsstandApi;
import app.network.api.PaymentApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.user.UserPreferences;
import payments.interactors.ConfigurationFlags;
import payments.interactors.CountryCurrencyInteractor;
import payments.interactors.PurchaseInteractor;
import payments.repository.google.GoogleIapRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PurchaseInteractor from fourteen dependencies, two of which are Integer ids.
 */
public final class InteractorProviderFactory implements Provider {
  /**
   * Module whose provideInteractor$app_release does the actual construction; it is held for the
   * factory's lifetime and reused on each get().
   */
  private final PurchaseConfirmationModule module;

  /**
   * First argument to the module method; get() passes values strictly by position, so field order
   * must match the module signature.
   */
  private final Provider<PaymentApi> commerceServiceProvider;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private final Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<ConfigurationFlags> paymentMethodsInteractorProvider;

  private final Provider<DeviceLocaleProvider> regionsRepositoryProvider;

  private final Provider<GoogleIapRepository> giapRepositoryProvider;

  /**
   * This field and applicationIdProvider share the type Provider<Integer>. Swapping them in a
   * constructor or create call still compiles, but it feeds each id into the other's slot.
   */
  private final Provider<Integer> projectIdProvider;

  /**
   * Its value is passed as the final argument, directly after the project id.
   */
  private final Provider<Integer> applicationIdProvider;

  /**
   * Assigns each provider to its field without calling it, so building the factory resolves
   * nothing; any failure inside a provider surfaces only when get() runs.
   */
  public InteractorProviderFactory(
      PurchaseConfirmationModule module,
      Provider<PaymentApi> commerceServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider,
      Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider,
      Provider<GoogleIapRepository> giapRepositoryProvider,
      Provider<Integer> projectIdProvider,
      Provider<Integer> applicationIdProvider) {
    this.module = module;
    this.commerceServiceProvider = commerceServiceProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
    this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.regionsRepositoryProvider = regionsRepositoryProvider;
    this.giapRepositoryProvider = giapRepositoryProvider;
    this.projectIdProvider = projectIdProvider;
    this.applicationIdProvider = applicationIdProvider;
  }

  @Override
  public PurchaseInteractor get() {
    // Providers are queried in argument order, from commerceServiceProvider through
    // applicationIdProvider, because Java evaluates arguments left to right. Each call queries all
    // fourteen again and builds through the module anew. Whether two calls share a
    // PurchaseInteractor therefore depends only on the module and on the providers' own scoping.
    return Preconditions.checkNotNull(
        module.provideInteractor$app_release(
            commerceServiceProvider.get(),
            authenticationDatabaseRepositoryProvider.get(),
            newsstandsServiceProvider.get(),
            newsstandsDatabaseRepositoryProvider.get(),
            userManagerRepositoryProvider.get(),
            configurationRepositoryProvider.get(),
            projectConfigurationRepositoryProvider.get(),
            countryCurrencyInteractorProvider.get(),
            calnovoAnalyticsRepositoryProvider.get(),
            paymentMethodsInteractorProvider.get(),
            regionsRepositoryProvider.get(),
            giapRepositoryProvider.get(),
            projectIdProvider.get(),
            applicationIdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameters mirror the constructor one for one and in the same order. Adding a dependency means
   * changing the fields, both the constructor and create signatures, and the argument lists in
   * get() and the proxy together.
   */
  public static InteractorProviderFactory create(
      PurchaseConfirmationModule module,
      Provider<PaymentApi> commerceServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<NewsstandApi> newsstandsServiceProvider,
      Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<KeyValueStore> projectConfigurationRepositoryProvider,
      Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider,
      Provider<GoogleIapRepository> giapRepositoryProvider,
      Provider<Integer> projectIdProvider,
      Provider<Integer> applicationIdProvider) {
    return new InteractorProviderFactory(
        module,
        commerceServiceProvider,
        authenticationDatabaseRepositoryProvider,
        newsstandsServiceProvider,
        newsstandsDatabaseRepositoryProvider,
        userManagerRepositoryProvider,
        configurationRepositoryProvider,
        projectConfigurationRepositoryProvider,
        countryCurrencyInteractorProvider,
        calnovoAnalyticsRepositoryProvider,
        paymentMethodsInteractorProvider,
        regionsRepositoryProvider,
        giapRepositoryProvider,
        projectIdProvider,
        applicationIdProvider);
  }

  /**
   * Proxies {@link PurchaseConfirmationModule#provideInteractor$app_release(PaymentApi, UserStore, NewsstandApi,
   * LibraryIssueStore, UserPreferences, ConfigurationRepository, KeyValueStore,
   * CountryCurrencyInteractor, EventTracker, ConfigurationFlags, DeviceLocaleProvider,
   * GoogleIapRepository, int, int)}.
   */
  public static PurchaseInteractor provideInteractor$app_release(
      PurchaseConfirmationModule instance,
      PaymentApi commerceService,
      UserStore authenticationDatabaseRepository,
      NewsstandApi newsstandsService,
      LibraryIssueStore newsstandsDatabaseRepository,
      UserPreferences userManagerRepository,
      ConfigurationRepository configurationRepository,
      KeyValueStore projectConfigurationRepository,
      CountryCurrencyInteractor countryCurrencyInteractor,
      EventTracker calnovoAnalyticsRepository,
      ConfigurationFlags paymentMethodsInteractor,
      DeviceLocaleProvider regionsRepository,
      GoogleIapRepository giapRepository,
      int projectId,
      int applicationId) {
    // projectId and applicationId are primitives here, so a caller holding Integer values unboxes
    // them before the call, and a null Integer throws NullPointerException before the module is
    // reached. For example, passing 12 and 3 forwards exactly those ints in the last two slots.
    return Preconditions.checkNotNull(
        instance.provideInteractor$app_release(
            commerceService,
            authenticationDatabaseRepository,
            newsstandsService,
            newsstandsDatabaseRepository,
            userManagerRepository,
            configurationRepository,
            projectConfigurationRepository,
            countryCurrencyInteractor,
            calnovoAnalyticsRepository,
            paymentMethodsInteractor,
            regionsRepository,
            giapRepository,
            projectId,
            applicationId),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Assembles a PurchaseInteractor from AccessValidationModule, which receives fourteen
 * dependencies. The dependencies include APIs, stores, configuration sources, an in-app purchase
 * repository and two integer ids. Construction and create only keep the module and the providers.
 * get resolves every provider once per call and passes the results, in a fixed order, to the
 * static method. That method invokes the module and refuses a null result. Nothing is cached, so
 * how the dependencies are shared across calls depends entirely on the providers supplied here.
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

public final class PurchaseConfirmationInteractorFactory2 implements Provider {
  private final AccessValidationModule module;

  private final Provider<PaymentApi> commerceServiceProvider;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  /**
   * Supplies the LibraryIssueStore, a type that NewsstandsDatabaseRepositoryFactory can also
   * produce, depending on how the providers are wired together.
   */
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
   * projectIdProvider and applicationIdProvider have the same type, Provider<Integer>. Swapping
   * them in the constructor, in create or in get still compiles, so only their position, project
   * id before application id, tells them apart.
   */
  private final Provider<Integer> projectIdProvider;

  /**
   * Unboxed to int inside get. A null value from this provider throws NullPointerException before
   * the module is reached.
   */
  private final Provider<Integer> applicationIdProvider;

  /**
   * The parameter order must match create and the static method. This matters most for the two
   * trailing Integer providers, because the compiler cannot catch a swap between them.
   */
  public PurchaseConfirmationInteractorFactory2(AccessValidationModule module,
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
      Provider<GoogleIapRepository> giapRepositoryProvider, Provider<Integer> projectIdProvider,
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

  /**
   * Same result as calling the constructor directly. It stores the providers and calls none of
   * them.
   */
  public static PurchaseConfirmationInteractorFactory2 create(AccessValidationModule module,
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
      Provider<GoogleIapRepository> giapRepositoryProvider, Provider<Integer> projectIdProvider,
      Provider<Integer> applicationIdProvider) {
    return new PurchaseConfirmationInteractorFactory2(module, commerceServiceProvider, authenticationDatabaseRepositoryProvider, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, projectConfigurationRepositoryProvider, countryCurrencyInteractorProvider, calnovoAnalyticsRepositoryProvider, paymentMethodsInteractorProvider, regionsRepositoryProvider, giapRepositoryProvider, projectIdProvider, applicationIdProvider);
  }

  /**
   * Takes resolved values in the same order as the module method. The last two parameters are both
   * int, so a call that passes applicationId before projectId compiles but hands the module the
   * wrong ids.
   */
  public static PurchaseInteractor provideInteractorPurchaseConfirmationInteractor$app_release(
      AccessValidationModule instance, PaymentApi commerceService,
      UserStore authenticationDatabaseRepository, NewsstandApi newsstandsService,
      LibraryIssueStore newsstandsDatabaseRepository, UserPreferences userManagerRepository,
      ConfigurationRepository configurationRepository,
      KeyValueStore projectConfigurationRepository,
      CountryCurrencyInteractor countryCurrencyInteractor,
      EventTracker calnovoAnalyticsRepository, ConfigurationFlags paymentMethodsInteractor,
      DeviceLocaleProvider regionsRepository, GoogleIapRepository giapRepository, int projectId,
      int applicationId) {
    // Every argument is passed straight through to the module. The only check added here is on the
    // returned interactor: a null return throws NullPointerException with the shown message.
    return Preconditions.checkNotNull(instance.provideInteractorPurchaseConfirmationInteractor$app_release(commerceService, authenticationDatabaseRepository, newsstandsService, newsstandsDatabaseRepository, userManagerRepository, configurationRepository, projectConfigurationRepository, countryCurrencyInteractor, calnovoAnalyticsRepository, paymentMethodsInteractor, regionsRepository, giapRepository, projectId, applicationId), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PurchaseInteractor get() {
    // Makes fourteen provider lookups on each call, evaluated left to right. An exception in any
    // lookup stops the later ones and skips the module call. Both Integer results are unboxed
    // here, so a null id fails at this line.
    return provideInteractorPurchaseConfirmationInteractor$app_release(module, commerceServiceProvider.get(), authenticationDatabaseRepositoryProvider.get(), newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), projectConfigurationRepositoryProvider.get(), countryCurrencyInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), paymentMethodsInteractorProvider.get(), regionsRepositoryProvider.get(), giapRepositoryProvider.get(), projectIdProvider.get(), applicationIdProvider.get());
  }
}

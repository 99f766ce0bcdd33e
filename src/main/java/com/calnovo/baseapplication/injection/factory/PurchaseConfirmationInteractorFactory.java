/*
 * Assembles a PurchaseInteractor through IssueListModule from fourteen inputs: twelve objects,
 * from PaymentApi and NewsstandApi to GoogleIapRepository, plus a project id and an application id
 * delivered as boxed Integers. The constructor and create() just store the providers; get()
 * resolves all fourteen in field order, unboxes the two ids and passes everything to the static
 * provide method. That method forwards the values to the module in the same positions and refuses
 * a null result. No instance is kept, so each get() builds through the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.user.UserPreferences;
import app.library.store.KeyValueStore;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import app.network.api.NewsstandApi;
import app.network.api.PaymentApi;
import payments.interactors.ConfigurationFlags;
import payments.interactors.CountryCurrencyInteractor;
import payments.interactors.PurchaseInteractor;
import payments.repository.google.GoogleIapRepository;
import com.calnovo.analytics.domain.repository.EventTracker;
import javax.inject.Provider;

/**
 * Provider of PurchaseInteractor. It gathers fourteen dependencies, including two boxed ints, and
 * passes them to IssueListModule in a fixed order.
 */
public final class PurchaseConfirmationInteractorFactory implements Provider<PurchaseInteractor> {
  /**
   * Module that constructs the PurchaseInteractor; this class only gathers its inputs and keeps
   * them in order.
   */
  private final IssueListModule module;

  private final Provider<PaymentApi> commerceServiceProvider;

  /**
   * UserStore input, second in the module's parameter list.
   */
  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<NewsstandApi> newsstandsServiceProvider;

  private final Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies a KeyValueStore, separate from the ConfigurationRepository above; the two are passed
   * side by side, sixth and seventh.
   */
  private final Provider<KeyValueStore> projectConfigurationRepositoryProvider;

  private final Provider<CountryCurrencyInteractor> countryCurrencyInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<ConfigurationFlags> paymentMethodsInteractorProvider;

  private final Provider<DeviceLocaleProvider> regionsRepositoryProvider;

  /**
   * GoogleIapRepository, the last object argument before the two ids.
   */
  private final Provider<GoogleIapRepository> giapRepositoryProvider;

  /**
   * Both ids share the type Provider<Integer>, so swapping projectIdProvider and
   * applicationIdProvider at a call site still compiles but sends each value to the other
   * parameter.
   */
  private final Provider<Integer> projectIdProvider;

  /**
   * Unboxed in get() like the project id; a null Integer here throws NullPointerException before
   * the module runs.
   */
  private final Provider<Integer> applicationIdProvider;

  public PurchaseConfirmationInteractorFactory(IssueListModule module,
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

  @Override public PurchaseInteractor get() {
    // Java evaluates these arguments left to right, so the fourteen providers are queried in
    // declaration order with the ids last; each id unboxes to int on the way into the static
    // method.
    return provideInteractorPurchaseConfirmationInteractor$app_release(module, commerceServiceProvider.get(), authenticationDatabaseRepositoryProvider.get(), newsstandsServiceProvider.get(), newsstandsDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), projectConfigurationRepositoryProvider.get(), countryCurrencyInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), paymentMethodsInteractorProvider.get(), regionsRepositoryProvider.get(), giapRepositoryProvider.get(), projectIdProvider.get(), applicationIdProvider.get());
  }

  /**
   * Same parameter order as the constructor; nothing is resolved yet.
   */
  public static PurchaseConfirmationInteractorFactory create(IssueListModule module,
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
    return new PurchaseConfirmationInteractorFactory(module, commerceServiceProvider, authenticationDatabaseRepositoryProvider, newsstandsServiceProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, projectConfigurationRepositoryProvider, countryCurrencyInteractorProvider, calnovoAnalyticsRepositoryProvider, paymentMethodsInteractorProvider, regionsRepositoryProvider, giapRepositoryProvider, projectIdProvider, applicationIdProvider);
  }

  /**
   * Takes the ids as ints, so they cannot be null here; the thirteenth and fourteenth positions
   * must line up with the module's projectId and applicationId.
   */
  public static PurchaseInteractor provideInteractorPurchaseConfirmationInteractor$app_release(
      IssueListModule instance, PaymentApi commerceService,
      UserStore authenticationDatabaseRepository, NewsstandApi newsstandsService,
      LibraryIssueStore newsstandsDatabaseRepository, UserPreferences userManagerRepository,
      ConfigurationRepository configurationRepository,
      KeyValueStore projectConfigurationRepository,
      CountryCurrencyInteractor countryCurrencyInteractor,
      EventTracker calnovoAnalyticsInteractor, ConfigurationFlags paymentMethodsInteractor,
      DeviceLocaleProvider regionsRepository, GoogleIapRepository giapRepository, int projectId,
      int applicationId) {
    PurchaseInteractor interactor = instance.provideInteractorPurchaseConfirmationInteractor$app_release(commerceService, authenticationDatabaseRepository, newsstandsService, newsstandsDatabaseRepository, userManagerRepository, configurationRepository, projectConfigurationRepository, countryCurrencyInteractor, calnovoAnalyticsInteractor, paymentMethodsInteractor, regionsRepository, giapRepository, projectId, applicationId);
    // Guarantees the caller a non-null PurchaseInteractor; a null from the module throws
    // NullPointerException with this message.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}

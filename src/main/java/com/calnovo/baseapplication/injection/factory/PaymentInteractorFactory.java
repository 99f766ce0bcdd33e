/*
 * Supplies an AddPaymentMethodInteractor that PaymentModule builds from eight inputs: a payment
 * API, a user store, an event tracker, a country-matching interactor, a configuration repository,
 * a device locale provider, configuration flags and an integer project id. The constructor and
 * create() only store the module and the eight providers. get() resolves every provider in
 * argument order and passes the values to the static method. That method takes the project id as
 * an int, calls the module and rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import app.network.api.PaymentApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.library.store.UserStore;
import payments.interactors.AddPaymentMethodInteractor;
import payments.interactors.ConfigurationFlags;
import payments.interactors.PaymentProfileMatchCountryInteractor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInteractorFactory implements Provider<AddPaymentMethodInteractor> {
  private final PaymentModule module;

  private final Provider<PaymentApi> commerceServiceProvider;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies the DeviceLocaleProvider, passed to the module as its sixth argument.
   */
  private final Provider<DeviceLocaleProvider> regionsRepositoryProvider;

  /**
   * Supplies the ConfigurationFlags, passed to the module as its seventh argument.
   */
  private final Provider<ConfigurationFlags> paymentMethodsInteractorProvider;

  /**
   * Provider of a boxed Integer whose value is unboxed to the static method's int parameter. A
   * null from this provider makes get() throw NullPointerException, and the module is not called.
   */
  private final Provider<Integer> projectIdProvider;

  public PaymentInteractorFactory(PaymentModule module,
      Provider<PaymentApi> commerceServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider,
      Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
      Provider<Integer> projectIdProvider) {
    this.module = module;
    this.commerceServiceProvider = commerceServiceProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.paymentProfileMatchCountryInteractorProvider = paymentProfileMatchCountryInteractorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.regionsRepositoryProvider = regionsRepositoryProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.projectIdProvider = projectIdProvider;
  }

  @Override
  public AddPaymentMethodInteractor get() {
    // Arguments are evaluated left to right, so the payment API is resolved first and the project
    // id last. A throw from any earlier provider stops the later ones and the module call.
    return provideInteractor$app_release(module, commerceServiceProvider.get(), authenticationDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), paymentProfileMatchCountryInteractorProvider.get(), configurationRepositoryProvider.get(), regionsRepositoryProvider.get(), paymentMethodsInteractorProvider.get(), projectIdProvider.get());
  }

  public static PaymentInteractorFactory create(PaymentModule module,
      Provider<PaymentApi> commerceServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider,
      Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
      Provider<Integer> projectIdProvider) {
    return new PaymentInteractorFactory(module, commerceServiceProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, paymentProfileMatchCountryInteractorProvider, configurationRepositoryProvider, regionsRepositoryProvider, paymentMethodsInteractorProvider, projectIdProvider);
  }

  /**
   * The project id arrives as a primitive int, so direct callers cannot pass null; a bound value
   * of 42, for example, reaches the module as 42.
   */
  public static AddPaymentMethodInteractor provideInteractor$app_release(PaymentModule instance,
      PaymentApi commerceService, UserStore authenticationDatabaseRepository,
      EventTracker calnovoAnalyticsRepository,
      PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor,
      ConfigurationRepository configurationRepository,
      DeviceLocaleProvider regionsRepository, ConfigurationFlags paymentMethodsInteractor,
      int projectId) {
    // The module must return a non-null interactor; otherwise this throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(instance.provideInteractor$app_release(commerceService, authenticationDatabaseRepository, calnovoAnalyticsRepository, paymentProfileMatchCountryInteractor, configurationRepository, regionsRepository, paymentMethodsInteractor, projectId), "Cannot return null from a non-@Nullable @Provides method");
  }
}

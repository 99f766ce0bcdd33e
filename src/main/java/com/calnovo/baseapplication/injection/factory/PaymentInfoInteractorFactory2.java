/*
 * Produces an AddPaymentMethodInteractor from AuthenticationModule3 by resolving eight providers:
 * PaymentApi, UserStore, EventTracker, PaymentProfileMatchCountryInteractor,
 * ConfigurationRepository, ConfigurationFlags, DeviceLocaleProvider and an Integer project id.
 * get() reads all of them, unboxes the id to int and hands everything to the static provide
 * method, which calls the module and rejects a null result. The factory holds no built object, so
 * every get() goes back to the module.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.library.store.UserStore;
import app.network.api.PaymentApi;
import payments.interactors.AddPaymentMethodInteractor;
import payments.interactors.ConfigurationFlags;
import payments.interactors.PaymentProfileMatchCountryInteractor;
import com.calnovo.analytics.domain.repository.EventTracker;
import javax.inject.Provider;

/**
 * Provider of AddPaymentMethodInteractor. It combines eight dependencies, including a boxed
 * project id, through AuthenticationModule3.
 */
public final class PaymentInfoInteractorFactory2 implements Provider<AddPaymentMethodInteractor> {
  /**
   * Builder of the interactor; the arguments reach it in the order of the static method's
   * parameters.
   */
  private final AuthenticationModule3 module;

  private final Provider<PaymentApi> commerceServiceProvider;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Another interactor taken as a dependency, so each get() here also queries that provider.
   */
  private final Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider;

  /**
   * ConfigurationRepository input; the static method receives it under the name
   * projectConfigurationRepository.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies the ConfigurationFlags value, sixth among the module's arguments.
   */
  private final Provider<ConfigurationFlags> paymentMethodsInteractorProvider;

  private final Provider<DeviceLocaleProvider> regionsRepositoryProvider;

  /**
   * Boxed so the id can come from a provider; get() unboxes it, so a null Integer from this
   * provider throws NullPointerException before the module is reached.
   */
  private final Provider<Integer> projectIdProvider;

  public PaymentInfoInteractorFactory2(AuthenticationModule3 module,
      Provider<PaymentApi> commerceServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider,
      Provider<Integer> projectIdProvider) {
    this.module = module;
    this.commerceServiceProvider = commerceServiceProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.paymentProfileMatchCountryInteractorProvider = paymentProfileMatchCountryInteractorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.regionsRepositoryProvider = regionsRepositoryProvider;
    this.projectIdProvider = projectIdProvider;
  }

  @Override public AddPaymentMethodInteractor get() {
    // Arguments are evaluated left to right, so the providers are queried in field order with
    // projectIdProvider last; an exception from any of them stops construction before the module
    // call.
    return providePaymentInfoInteractor$app_release(module, commerceServiceProvider.get(), authenticationDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), paymentProfileMatchCountryInteractorProvider.get(), configurationRepositoryProvider.get(), paymentMethodsInteractorProvider.get(), regionsRepositoryProvider.get(), projectIdProvider.get());
  }

  /**
   * Stores the module and the eight providers without resolving any of them.
   */
  public static PaymentInfoInteractorFactory2 create(AuthenticationModule3 module,
      Provider<PaymentApi> commerceServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider,
      Provider<Integer> projectIdProvider) {
    return new PaymentInfoInteractorFactory2(module, commerceServiceProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, paymentProfileMatchCountryInteractorProvider, configurationRepositoryProvider, paymentMethodsInteractorProvider, regionsRepositoryProvider, projectIdProvider);
  }

  /**
   * Static builder for callers that already hold the dependencies. projectId is a primitive here,
   * so null is impossible at this level. Parameter positions must mirror AuthenticationModule3's method.
   */
  public static AddPaymentMethodInteractor providePaymentInfoInteractor$app_release(
      AuthenticationModule3 instance, PaymentApi commerceService, UserStore authenticationDatabaseRepository,
      EventTracker calnovoAnalyticsInteractor,
      PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor,
      ConfigurationRepository projectConfigurationRepository,
      ConfigurationFlags paymentMethodsInteractor, DeviceLocaleProvider regionsRepository,
      int projectId) {
    AddPaymentMethodInteractor interactor = instance.providePaymentInfoInteractor$app_release(commerceService, authenticationDatabaseRepository, calnovoAnalyticsInteractor, paymentProfileMatchCountryInteractor, projectConfigurationRepository, paymentMethodsInteractor, regionsRepository, projectId);
    // Fails fast with NullPointerException and this message if the module returns null.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}

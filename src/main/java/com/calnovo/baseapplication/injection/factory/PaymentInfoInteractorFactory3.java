/*
 * Produces an AddPaymentMethodInteractor by forwarding eight provided dependencies to
 * PurchaseConfirmationModule; one of them is a boxed integer project id. The constructor and
 * create only keep the providers, so no dependency is fetched until get runs. Each get resolves
 * every provider once, in parameter order, and hands the values to the static method. That method
 * calls the module and rejects a null result. The static method also accepts ready-made values, so
 * the interactor can be built without any Provider.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import app.library.store.UserStore;
import app.network.api.PaymentApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import payments.interactors.AddPaymentMethodInteractor;
import payments.interactors.ConfigurationFlags;
import payments.interactors.PaymentProfileMatchCountryInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInfoInteractorFactory3 implements Provider {
  private final PurchaseConfirmationModule module;

  private final Provider<PaymentApi> commerceServiceProvider;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ConfigurationFlags> paymentMethodsInteractorProvider;

  private final Provider<DeviceLocaleProvider> regionsRepositoryProvider;

  /**
   * Boxed Integer. get unboxes it into the int projectId parameter, so if this provider returns
   * null, a NullPointerException is thrown before the module is ever called.
   */
  private final Provider<Integer> projectIdProvider;

  /**
   * Stores the references without calling any provider. A null provider is therefore not noticed
   * here; it only fails when get dereferences it.
   */
  public PaymentInfoInteractorFactory3(PurchaseConfirmationModule module,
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

  /**
   * Has the same effect as the constructor: it stores the module and the eight providers and
   * fetches nothing.
   */
  public static PaymentInfoInteractorFactory3 create(PurchaseConfirmationModule module,
      Provider<PaymentApi> commerceServiceProvider,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider,
      Provider<Integer> projectIdProvider) {
    return new PaymentInfoInteractorFactory3(module, commerceServiceProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, paymentProfileMatchCountryInteractorProvider, configurationRepositoryProvider, paymentMethodsInteractorProvider, regionsRepositoryProvider, projectIdProvider);
  }

  /**
   * Works on already-resolved values rather than providers. Because projectId is a primitive int,
   * a null id cannot reach the module through this path.
   */
  public static AddPaymentMethodInteractor providePaymentInfoInteractor$app_release(
      PurchaseConfirmationModule instance, PaymentApi commerceService,
      UserStore authenticationDatabaseRepository,
      EventTracker calnovoAnalyticsRepository,
      PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor,
      ConfigurationRepository configurationRepository,
      ConfigurationFlags paymentMethodsInteractor, DeviceLocaleProvider regionsRepository,
      int projectId) {
    // The module's result is checked before returning. A null interactor throws
    // NullPointerException with the fixed message instead of being handed to the injection site.
    return Preconditions.checkNotNull(instance.providePaymentInfoInteractor$app_release(commerceService, authenticationDatabaseRepository, calnovoAnalyticsRepository, paymentProfileMatchCountryInteractor, configurationRepository, paymentMethodsInteractor, regionsRepository, projectId), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddPaymentMethodInteractor get() {
    // Builds a fresh argument list on every call: eight provider lookups, evaluated left to right.
    // If one lookup throws, the later providers are not asked and the module is not invoked. The
    // final Integer is unboxed on the way in.
    return providePaymentInfoInteractor$app_release(module, commerceServiceProvider.get(), authenticationDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), paymentProfileMatchCountryInteractorProvider.get(), configurationRepositoryProvider.get(), paymentMethodsInteractorProvider.get(), regionsRepositoryProvider.get(), projectIdProvider.get());
  }
}

/*
 * Produces a PaymentMethodTracker through CommerceModule from eight dependencies, one of them a
 * project id held as a Provider of Integer. The factory stores the module and the eight providers
 * in final fields and resolves nothing until get(). get() asks each provider once, unboxes the id
 * to int, and passes everything to the static provideInteractor$app_release, which calls the
 * module and throws if it returns null. That static method takes the id as a plain int, so a
 * caller using it directly cannot pass a null id.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import app.network.api.PaymentApi;
import app.library.store.UserStore;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import dagger.internal.Preconditions;
import payments.interactors.ConfigurationFlags;
import payments.interactors.PaymentInfoStorageInteractor;
import payments.interactors.PaymentMethodTracker;

import javax.inject.Provider;

public final class PaymentInteractorFactory2 implements Provider<PaymentMethodTracker> {
  /**
   * The module's provideInteractor$app_release builds the tracker; the factory only gathers its
   * arguments and rejects a null result.
   */
  private final CommerceModule module;

  /**
   * Supplies the PaymentApi, the first dependency argument handed to the module.
   */
  private final Provider<PaymentApi> commerceServiceProvider;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<DeviceLocaleProvider> regionsRepositoryProvider;

  /**
   * Supplies the ConfigurationFlags, passed just before the project id.
   */
  private final Provider<ConfigurationFlags> paymentMethodsInteractorProvider;

  /**
   * Boxed source of the project id; get() unboxes it with intValue(), so a null Integer from this
   * provider makes get() throw NullPointerException before the module is called.
   */
  private final Provider<Integer> projectIdProvider;

  /**
   * Stores all nine arguments unchanged; no provider is asked here, so the project id is not read
   * or unboxed until get().
   */
  public PaymentInteractorFactory2(CommerceModule module,
                                   Provider<PaymentApi> commerceServiceProvider,
                                   Provider<UserStore> authenticationDatabaseRepositoryProvider,
                                   Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                   Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider,
                                   Provider<ConfigurationRepository> configurationRepositoryProvider,
                                   Provider<DeviceLocaleProvider> regionsRepositoryProvider,
                                   Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
                                   Provider<Integer> projectIdProvider) {
    this.module = module;
    this.commerceServiceProvider = commerceServiceProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.paymentInfoStorageInteractorProvider = paymentInfoStorageInteractorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.regionsRepositoryProvider = regionsRepositoryProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.projectIdProvider = projectIdProvider;
  }

  /**
   * Static wrapper around the constructor with the same argument order and no extra checks.
   */
  public static PaymentInteractorFactory2 create(CommerceModule module,
                                                 Provider<PaymentApi> commerceServiceProvider,
                                                 Provider<UserStore> authenticationDatabaseRepositoryProvider,
                                                 Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                                 Provider<PaymentInfoStorageInteractor> paymentInfoStorageInteractorProvider,
                                                 Provider<ConfigurationRepository> configurationRepositoryProvider,
                                                 Provider<DeviceLocaleProvider> regionsRepositoryProvider,
                                                 Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
                                                 Provider<Integer> projectIdProvider) {
    return new PaymentInteractorFactory2(module, commerceServiceProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, paymentInfoStorageInteractorProvider, configurationRepositoryProvider, regionsRepositoryProvider, paymentMethodsInteractorProvider, projectIdProvider);
  }

  /**
   * Receives projectId already as int: a provider returning Integer 42 arrives here as 42; all
   * eight values go to the module in the same order as declared.
   */
  public static PaymentMethodTracker provideInteractor$app_release(CommerceModule instance,
                                                                   PaymentApi commerceService,
                                                                   UserStore authenticationDatabaseRepository,
                                                                   EventTracker calnovoAnalyticsRepository,
                                                                   PaymentInfoStorageInteractor paymentInfoStorageInteractor,
                                                                   ConfigurationRepository configurationRepository,
                                                                   DeviceLocaleProvider regionsRepository,
                                                                   ConfigurationFlags paymentMethodsInteractor,
                                                                   int projectId) {
    PaymentMethodTracker paymentMethodTracker = instance.provideInteractor$app_release(commerceService, authenticationDatabaseRepository, calnovoAnalyticsRepository, paymentInfoStorageInteractor, configurationRepository, regionsRepository, paymentMethodsInteractor, projectId);
    // A null tracker from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(paymentMethodTracker, "Cannot return null from a non-@Nullable @Provides method");
    return paymentMethodTracker;
  }

  @Override
  public PaymentMethodTracker get() {
    // Providers are asked left to right and projectIdProvider comes last, so its unboxing happens
    // only after the other seven have been resolved, and a null id there discards those values and
    // throws.
    return provideInteractor$app_release(module, commerceServiceProvider.get(), authenticationDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), paymentInfoStorageInteractorProvider.get(), configurationRepositoryProvider.get(), regionsRepositoryProvider.get(), paymentMethodsInteractorProvider.get(), projectIdProvider.get().intValue());
  }
}

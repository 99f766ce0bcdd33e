/*
 * Builds the add-payment-method interactor from eight dependencies plus an integer project id, all
 * drawn from providers held by the factory. The constructor and create() only record the module
 * and the nine providers. On each get(), every provider is asked once, in declaration order. The
 * values go to the static method, which passes them unchanged to the module's provides method. A
 * null result from the module is turned into a NullPointerException with the fixed message, so
 * callers never receive null from get().
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.library.store.UserStore;
import payments.interactors.AddPaymentMethodInteractor;
import payments.interactors.ConfigurationFlags;
import payments.interactors.PaymentProfileMatchCountryInteractor;
import app.network.api.PaymentApi;

/**
 * Use this factory to create the Payment Info Interactor.
 */
public final class PaymentInfoInteractorFactory implements Provider {
    /**
     * Module whose provides method performs the construction. This factory adds only the
     * dependency lookup and the null check.
     */
    private final AuthenticationModule2 module;
    private final Provider<PaymentApi> commerceServiceProvider;
    private final Provider<UserStore> authenticationDatabaseRepositoryProvider;
    private final Provider<EventTracker>
            calnovoAnalyticsRepositoryProvider;
    private final Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    private final Provider<DeviceLocaleProvider> regionsRepositoryProvider;
    /**
     * Supplies the configuration flags, which are passed to the module in the seventh position,
     * just before the project id.
     */
    private final Provider<ConfigurationFlags> paymentMethodsInteractorProvider;
    /**
     * Boxed project id. get() unboxes it into the int parameter of the static method, so a
     * provider that yields null throws a NullPointerException before the module is called.
     */
    private final Provider<Integer> projectIdProvider;

    public PaymentInfoInteractorFactory(AuthenticationModule2 module,
                                        Provider<PaymentApi> commerceServiceProvider,
                                        Provider<UserStore>
                                                authenticationDatabaseRepositoryProvider,
                                        Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                        Provider<PaymentProfileMatchCountryInteractor>
                                                paymentProfileMatchCountryInteractorProvider,
                                        Provider<ConfigurationRepository>
                                                configurationRepositoryProvider,
                                        Provider<DeviceLocaleProvider> regionsRepositoryProvider,
                                        Provider<ConfigurationFlags>
                                                paymentMethodsInteractorProvider,
                                        Provider<Integer> projectIdProvider) {
        this.module = module;
        this.commerceServiceProvider = commerceServiceProvider;
        this.authenticationDatabaseRepositoryProvider =
                authenticationDatabaseRepositoryProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
        this.paymentProfileMatchCountryInteractorProvider =
                paymentProfileMatchCountryInteractorProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.regionsRepositoryProvider = regionsRepositoryProvider;
        this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
        this.projectIdProvider = projectIdProvider;
    }

    /**
     * Static shorthand for the constructor. It performs no checks, so a null module or provider
     * surfaces only when get() runs.
     */
    public static PaymentInfoInteractorFactory create(AuthenticationModule2 module,
                                                      Provider<PaymentApi> commerceServiceProvider,
                                                      Provider<UserStore>
                                                              authenticationDatabaseRepositoryProvider,
                                                      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
                                                      Provider<PaymentProfileMatchCountryInteractor> paymentProfileMatchCountryInteractorProvider,
                                                      Provider<ConfigurationRepository> configurationRepositoryProvider,
                                                      Provider<DeviceLocaleProvider> regionsRepositoryProvider,
                                                      Provider<ConfigurationFlags> paymentMethodsInteractorProvider,
                                                      Provider<Integer> projectIdProvider) {
        return new PaymentInfoInteractorFactory(module, commerceServiceProvider,
                authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider,
                paymentProfileMatchCountryInteractorProvider, configurationRepositoryProvider,
                regionsRepositoryProvider, paymentMethodsInteractorProvider, projectIdProvider);
    }

    /**
     * Callable with plain values when no providers are at hand. projectId is a primitive here, so
     * the null case of the boxed provider value cannot reach this method.
     */
    public static AddPaymentMethodInteractor providePaymentInfoInteractor$app_release(
                         AuthenticationModule2 instance, PaymentApi commerceService,
                         UserStore authenticationDatabaseRepository,
                         EventTracker calnovoAnalyticsRepository,
                         PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor,
                         ConfigurationRepository configurationRepository,
                         DeviceLocaleProvider regionsRepository,
                         ConfigurationFlags paymentMethodsInteractor,
                         int projectId) {
        // The eight values are forwarded in the order received. The module's return value is
        // checked before it is returned, so a module that returns null fails here rather than
        // later, where the interactor is used.
        return Preconditions.checkNotNull(
                instance.providePaymentInfoInteractor$app_release(commerceService,
                        authenticationDatabaseRepository,
                        calnovoAnalyticsRepository, paymentProfileMatchCountryInteractor,
                        configurationRepository,
                        regionsRepository,
                        paymentMethodsInteractor, projectId),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddPaymentMethodInteractor get() {
        // Java evaluates the provider calls left to right, so if one throws, the providers listed
        // after it are not called and the module is not reached. For example, a null from
        // projectIdProvider passes the earlier eight lookups and then fails on unboxing.
        return providePaymentInfoInteractor$app_release(module,
                commerceServiceProvider.get(),
                authenticationDatabaseRepositoryProvider.get(),
                calnovoAnalyticsRepositoryProvider.get(),
                paymentProfileMatchCountryInteractorProvider.get(),
                configurationRepositoryProvider.get(), regionsRepositoryProvider.get(),
                paymentMethodsInteractorProvider.get(),
                projectIdProvider.get());
    }
}

/*
 * Produces a ConfigurationFlags object from AppModule, feeding it the ConfigurationRepository
 * taken from its one provider each time get() runs; the static method makes the module call and
 * fails if the module returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.paywall.config.ConfigurationRepository;
import payments.interactors.ConfigurationFlags;

import javax.inject.Provider;

public final class PaymentMethodsInteractorFactory implements Provider {
    private final AppModule module;

    /**
     * Asked for its value on every get(); that value is the only argument AppModule receives.
     */
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    public PaymentMethodsInteractorFactory(
            AppModule module, Provider<ConfigurationRepository> configurationRepositoryProvider) {
        this.module = module;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    public static PaymentMethodsInteractorFactory create(
            AppModule module, Provider<ConfigurationRepository> configurationRepositoryProvider) {
        return new PaymentMethodsInteractorFactory(module, configurationRepositoryProvider);
    }

    /**
     * The method name speaks of a payment-methods interactor, but what comes back is typed
     * ConfigurationFlags.
     */
    public static ConfigurationFlags providePaymentMethodsInteractor$app_release(
            AppModule instance, ConfigurationRepository configurationRepository) {
        ConfigurationFlags proxyInstance = instance.providePaymentMethodsInteractor$app_release(configurationRepository);
        // A null from AppModule becomes a NullPointerException with this message.
        Preconditions.checkNotNull(proxyInstance, "Cannot return null from a non-@Nullable @Provides method");
        return proxyInstance;
    }

    @Override
    public ConfigurationFlags get() {
        return providePaymentMethodsInteractor$app_release(module, configurationRepositoryProvider.get());
    }
}

/*
 * Builds a GoogleIapRepository by passing a GiapManager and a ConfigurationRepository to
 * BillingFactory.createPaymentInteractor. get() pulls both values from their providers on each
 * call and hands them to the static provideFrequencyService, which rejects a null result. The
 * static method can also be called directly when the two values are already at hand.
 */
package app.core.billing.factories;

import payments.repository.google.GoogleIapRepository;
import payments.presentation.GiapManager;
import app.paywall.config.ConfigurationRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FrequencyServiceFactory implements Provider {
    private final BillingFactory module;
    private final Provider<GiapManager> coreProvider;
    private final Provider<ConfigurationRepository> configProvider;

    public FrequencyServiceFactory(BillingFactory module, Provider<GiapManager> coreProvider, Provider<ConfigurationRepository> configProvider) {
        this.module = module;
        this.coreProvider = coreProvider;
        this.configProvider = configProvider;
    }

    public static GoogleIapRepository provideFrequencyService(BillingFactory module, GiapManager core, ConfigurationRepository config) {
        // The module decides how the manager and configuration are combined; this class only
        // forwards them.
        GoogleIapRepository repo = module.createPaymentInteractor(core, config);
        Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable @Provides method");
        return repo;
    }

    public static FrequencyServiceFactory create(BillingFactory module, Provider<GiapManager> coreProvider, Provider<ConfigurationRepository> configProvider) {
        return new FrequencyServiceFactory(module, coreProvider, configProvider);
    }

    @Override
    public GoogleIapRepository get() {
        // The manager is fetched before the configuration, and nothing is cached here, so each
        // call asks both providers again.
        return provideFrequencyService(module, coreProvider.get(), configProvider.get());
    }
}

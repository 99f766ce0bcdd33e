/*
 * Builds a GoogleIapRepository by passing a GiapManager and a ConfigurationRepository to
 * BillingModule.createPaymentInteractor, the same path as the BillingFactory-based provider. get()
 * fetches both values from their providers, then the static provideService calls the module and
 * rejects a null result.
 */
package app.core.billing.factories;

import payments.repository.google.GoogleIapRepository;
import payments.presentation.GiapManager;
import app.paywall.config.ConfigurationRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Provider {
    private final BillingModule module;
    private final Provider<GiapManager> coreProvider;
    private final Provider<ConfigurationRepository> configProvider;

    public ServiceFactory(BillingModule module, Provider<GiapManager> coreProvider, Provider<ConfigurationRepository> configProvider) {
        this.module = module;
        this.coreProvider = coreProvider;
        this.configProvider = configProvider;
    }

    public static GoogleIapRepository provideService(BillingModule module, GiapManager core, ConfigurationRepository config) {
        GoogleIapRepository repo = module.createPaymentInteractor(core, config);
        // A null repository throws a NullPointerException with this message instead of being
        // returned.
        Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable @Provides method");
        return repo;
    }

    public static ServiceFactory create(BillingModule module, Provider<GiapManager> coreProvider, Provider<ConfigurationRepository> configProvider) {
        return new ServiceFactory(module, coreProvider, configProvider);
    }

    @Override
    public GoogleIapRepository get() {
        // Both providers are asked on every call, manager first, with no caching in this class.
        return provideService(module, coreProvider.get(), configProvider.get());
    }
}

/*
 * Supplies the price mapper through the access validation module, which builds it from the
 * configuration repository and the billing repository. get() pulls both from their providers,
 * configuration first. The static method delegates to the module and throws a NullPointerException
 * with the fixed message if the module returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import payments.repository.google.GoogleIapRepository;

public final class PriceMapperFactory2 implements Provider {
    /**
     * Construction happens in this module; the factory only gathers its inputs.
     */
    private final AccessValidationModule module;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

    public PriceMapperFactory2(AccessValidationModule module,
                               Provider<ConfigurationRepository>
                                 configurationRepositoryProvider,
                               Provider<GoogleIapRepository>
                                 googleIapRepositoryProvider) {
        this.module = module;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.googleIapRepositoryProvider = googleIapRepositoryProvider;
    }

    public static PriceMapperFactory2 create(AccessValidationModule module,
                                             Provider<ConfigurationRepository>
                                               configurationRepositoryProvider,
                                             Provider<GoogleIapRepository>
                                               googleIapRepository) {
        return new PriceMapperFactory2(module, configurationRepositoryProvider,
                googleIapRepository);
    }

    /**
     * Also usable directly with already-resolved dependencies, and yields the same null-checked
     * mapper as get().
     */
    public static PriceMapper providesPriceMapper(
            AccessValidationModule instance,
            ConfigurationRepository configurationRepository,
            GoogleIapRepository googleIapRepository) {
        return Preconditions.checkNotNull(instance.providesPriceMapper(configurationRepository,
                googleIapRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PriceMapper get() {
        // Both providers are consulted on every call, and no mapper or dependency is kept between
        // calls.
        return providesPriceMapper(module, configurationRepositoryProvider.get(),
                googleIapRepositoryProvider.get());
    }
}

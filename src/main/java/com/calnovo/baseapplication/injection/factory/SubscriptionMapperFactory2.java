/*
 * Supplies the subscription mapper, which the store module builds from the configuration
 * repository, a price mapper and the billing repository. The factory holds only the module and
 * three providers. Each get() resolves them once, in that order, and the static method hands them
 * to the module, converting a null result into a NullPointerException with the fixed message.
 * Nothing is cached, so every get() reaches the module again.
 */
package com.calnovo.baseapplication.injection.factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import app.product.mapper.SubscriptionMapper;
import payments.repository.google.GoogleIapRepository;

public final class SubscriptionMapperFactory2 implements Provider {
    private final StoreModule2 module;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    /**
     * The price mapper arrives through its own provider, so obtaining it happens inside each get()
     * call of this factory.
     */
    private final Provider<PriceMapper> priceMapperProvider;
    private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

    public SubscriptionMapperFactory2(StoreModule2 module,
                                      Provider<ConfigurationRepository> configurationRepositoryProvider,
                                      Provider<PriceMapper> priceMapperProvider,
                                      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
        this.module = module;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.priceMapperProvider = priceMapperProvider;
        this.googleIapRepositoryProvider = googleIapRepositoryProvider;
    }

    public static SubscriptionMapperFactory2 create(StoreModule2 module,
                                                    Provider<ConfigurationRepository>
                                                            configurationRepositoryProvider,
                                                    Provider<PriceMapper> priceMapperProvider,
                                                    Provider<GoogleIapRepository>
                                                            googleIapRepository) {
        return new SubscriptionMapperFactory2(module, configurationRepositoryProvider,
                priceMapperProvider, googleIapRepository);
    }

    /**
     * Accepts already-resolved values for direct use, and null-checks the result exactly as get()
     * does.
     */
    public static SubscriptionMapper providesSubscriptionMapper(
            StoreModule2 instance, ConfigurationRepository configurationRepository,
            PriceMapper priceMapper,
            GoogleIapRepository googleIapRepository) {
        return Preconditions.checkNotNull(instance.providesSubscriptionMapper(configurationRepository,
                priceMapper, googleIapRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SubscriptionMapper get() {
        // If an earlier provider throws, the later providers and the module are not reached.
        return providesSubscriptionMapper(module, configurationRepositoryProvider.get(),
                priceMapperProvider.get(), googleIapRepositoryProvider.get());
    }
}

/*
 * Supplies SubscriptionMapper through AccessValidationModule from the configuration repository, a
 * PriceMapper and a GoogleIapRepository. get() resolves the three providers in that order and
 * passes them with the module to the static method. That method calls the module and throws a
 * NullPointerException if it returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import app.product.mapper.SubscriptionMapper;
import payments.repository.google.GoogleIapRepository;

public final class SubscriptionMapperFactory3 implements Provider<SubscriptionMapper> {
  private final AccessValidationModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  /**
   * Only stores the providers, and none is read until get().
   */
  public SubscriptionMapperFactory3(AccessValidationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  public static SubscriptionMapperFactory3 create(AccessValidationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    return new SubscriptionMapperFactory3(module, configurationRepositoryProvider, priceMapperProvider, googleIapRepositoryProvider);
  }

  public static SubscriptionMapper providesSubscriptionMapper(AccessValidationModule instance,
      ConfigurationRepository configurationRepository, PriceMapper priceMapper,
      GoogleIapRepository googleIapRepository) {
    // The argument order mirrors the parameters of providesSubscriptionMapper. The three types
    // differ, so reordering them would not compile.
    return Preconditions.checkNotNull(instance.providesSubscriptionMapper(configurationRepository, priceMapper, googleIapRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SubscriptionMapper get() {
    // Each call builds through the module again, and this class keeps no mapper.
    return providesSubscriptionMapper(module, configurationRepositoryProvider.get(), priceMapperProvider.get(), googleIapRepositoryProvider.get());
  }
}

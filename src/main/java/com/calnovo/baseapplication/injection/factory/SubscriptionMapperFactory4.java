/*
 * Supplies a SubscriptionMapper built by AccessModule.providesSubscriptionMapper from a
 * ConfigurationRepository, a PriceMapper and a GoogleIapRepository. The three providers are saved
 * at construction and resolved only in get(), in that order. The static method then calls the
 * module and throws a NullPointerException on a null mapper. No mapper is kept between calls.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import app.product.mapper.SubscriptionMapper;
import payments.repository.google.GoogleIapRepository;

import javax.inject.Provider;

public final class SubscriptionMapperFactory4 implements Provider<SubscriptionMapper> {
  private final AccessModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  public SubscriptionMapperFactory4(AccessModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  public static SubscriptionMapperFactory4 create(AccessModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    return new SubscriptionMapperFactory4(module, configurationRepositoryProvider, priceMapperProvider, googleIapRepositoryProvider);
  }

  /**
   * Static, so it can be used with an AccessModule and values already in hand, without any
   * Provider; the arguments go to the module in the same order.
   */
  public static SubscriptionMapper providesSubscriptionMapper(AccessModule instance,
      ConfigurationRepository configurationRepository, PriceMapper priceMapper,
      GoogleIapRepository googleIapRepository) {
    SubscriptionMapper p = instance.providesSubscriptionMapper(configurationRepository, priceMapper, googleIapRepository);
    if (p == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return p;
  }

  @Override
  public SubscriptionMapper get() {
    // If priceMapperProvider throws, googleIapRepositoryProvider is never asked and the module is
    // not called.
    return providesSubscriptionMapper(this.module, configurationRepositoryProvider.get(), priceMapperProvider.get(), this.googleIapRepositoryProvider.get());
  }
}

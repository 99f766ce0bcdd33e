/*
 * Supplies PriceMapper instances built from configuration and Google IAP data. get() resolves both
 * providers on each call, in that order, then passes them through the static method that calls
 * AccessModule.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import payments.repository.google.GoogleIapRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves the configuration and IAP repositories and asks AccessModule for a new
 * PriceMapper; the 3 suffix separates this factory from other PriceMapper factories.
 */
public final class PriceMapperFactory3 implements Provider<PriceMapper> {
  private final AccessModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  public PriceMapperFactory3(AccessModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  @Override
  public PriceMapper get() {
    // A failure in the configuration provider stops the call before the IAP repository is
    // resolved.
    return providesPriceMapper(module, configurationRepositoryProvider.get(), googleIapRepositoryProvider.get());
  }

  public static PriceMapperFactory3 create(AccessModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    return new PriceMapperFactory3(module, configurationRepositoryProvider, googleIapRepositoryProvider);
  }

  public static PriceMapper providesPriceMapper(AccessModule instance,
      ConfigurationRepository configurationRepository, GoogleIapRepository googleIapRepository) {
    // checkNotNull rejects a null mapper from the module with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.providesPriceMapper(configurationRepository, googleIapRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

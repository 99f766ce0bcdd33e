/*
 * Builds a PriceMapper by passing a ConfigurationRepository and a second repository, both read
 * from providers, to StoreModule2's providesPriceMapper. The factory holds no mapper, so each
 * get() reads both providers again, returns what the module produces and fails with
 * NullPointerException on null. The static proxy does the same with objects the caller supplies.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import payments.repository.google.GoogleIapRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceMapperFactory implements Provider {
  private final StoreModule2 module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  public PriceMapperFactory(
      StoreModule2 module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  @Override
  public PriceMapper get() {
    // The configuration provider is read before the second one. If it throws, the module is never
    // reached.
    return Preconditions.checkNotNull(
        module.providesPriceMapper(
              configurationRepositoryProvider.get(), googleIapRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PriceMapperFactory create(
      StoreModule2 module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    return new PriceMapperFactory(module, configurationRepositoryProvider, googleIapRepositoryProvider);
  }

  /** Proxies {@link StoreModule2#providesPriceMapper}. */
  public static PriceMapper providesPriceMapper(
      StoreModule2 instance,
      ConfigurationRepository configurationRepository,
      GoogleIapRepository googleIapRepository) {
    // No provider is consulted here; only the module's result is checked for null.
    return Preconditions.checkNotNull(
        instance.providesPriceMapper(configurationRepository, googleIapRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

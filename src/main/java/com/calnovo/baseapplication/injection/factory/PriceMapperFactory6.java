/*
 * Adapts PurchaseConfirmationModule.providesPriceMapper to the Provider interface. The factory
 * keeps the module plus providers for configuration and the Google IAP repository. get() resolves
 * them in that order, and the static method calls the module and refuses a null mapper.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.paywall.config.ConfigurationRepository;
import payments.repository.google.GoogleIapRepository;
import app.product.mapper.PriceMapper;

/**
 * Supplies a PriceMapper through PurchaseConfirmationModule from the configuration repository and the Google
 * IAP repository.
 */
public final class PriceMapperFactory6 implements Provider<PriceMapper> {
  private final PurchaseConfirmationModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  public PriceMapperFactory6(PurchaseConfirmationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  @Override
  public PriceMapper get() {
    // Configuration is resolved before the IAP repository, and every call repeats both lookups. If
    // either provider throws, the module is never called.
    return providesPriceMapper(module, configurationRepositoryProvider.get(), googleIapRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public static PriceMapperFactory6 create(PurchaseConfirmationModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    return new PriceMapperFactory6(module, configurationRepositoryProvider, googleIapRepositoryProvider);
  }

  public static PriceMapper providesPriceMapper(PurchaseConfirmationModule module,
      ConfigurationRepository configurationRepository,
      GoogleIapRepository googleIapRepository) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesPriceMapper(configurationRepository, googleIapRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

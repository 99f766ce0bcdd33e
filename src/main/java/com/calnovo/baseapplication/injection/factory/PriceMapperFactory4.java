/*
 * Supplies a PriceMapper built by FreeTrialModule from a ConfigurationRepository and a
 * GoogleIapRepository. get() resolves both from their providers, configuration first, and passes
 * them to the static providesPriceMapper, which calls the module and throws NullPointerException
 * if it returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import payments.repository.google.GoogleIapRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceMapperFactory4 implements Provider<PriceMapper> {
  private final FreeTrialModule module;

  /**
   * Supplies the configuration that is passed first to the module method.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies the GoogleIapRepository that is passed second.
   */
  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  public PriceMapperFactory4(FreeTrialModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  @Override
  public PriceMapper get() {
    // Both providers are asked on every call; no mapper is kept between calls.
    return providesPriceMapper(module, configurationRepositoryProvider.get(), googleIapRepositoryProvider.get());
  }

  public static PriceMapperFactory4 create(FreeTrialModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    return new PriceMapperFactory4(module, configurationRepositoryProvider, googleIapRepositoryProvider);
  }

  public static PriceMapper providesPriceMapper(FreeTrialModule instance,
      ConfigurationRepository configurationRepository, GoogleIapRepository googleIapRepository) {
    // Returns the module's mapper as is, or throws NullPointerException with this message when it
    // is null.
    return Preconditions.checkNotNull(instance.providesPriceMapper(configurationRepository, googleIapRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

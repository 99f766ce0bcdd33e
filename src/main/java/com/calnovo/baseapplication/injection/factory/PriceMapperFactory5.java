/*
 * Supplies a PriceMapper from IssueListModule, combining a ConfigurationRepository with a
 * GoogleIapRepository. get() resolves the configuration first and the IAP repository second. The
 * static method then asks the module for the mapper and throws a NullPointerException if it gets
 * null.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import payments.repository.google.GoogleIapRepository;

import javax.inject.Provider;

public final class PriceMapperFactory5 implements Provider<PriceMapper> {
  private final IssueListModule module;
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;
  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  public PriceMapperFactory5(IssueListModule module, Provider<ConfigurationRepository> configurationRepositoryProvider, Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  public static PriceMapperFactory5 create(IssueListModule module, Provider<ConfigurationRepository> configurationRepositoryProvider, Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    return new PriceMapperFactory5(module, configurationRepositoryProvider, googleIapRepositoryProvider);
  }

  /**
   * Static form that skips the providers. Callers pass resolved repositories and still get the
   * null check on the module's result.
   */
  public static PriceMapper providesPriceMapper(IssueListModule module, ConfigurationRepository configurationRepository, GoogleIapRepository googleIapRepository) {
    PriceMapper priceMapper = module.providesPriceMapper(configurationRepository, googleIapRepository);
    Preconditions.checkNotNull(priceMapper, "Cannot return null from a non-@Nullable @Provides method");
    return priceMapper;
  }

  @Override
  public PriceMapper get() {
    // No caching here: whether repeated calls share a PriceMapper depends on the module method and
    // the two providers.
    return providesPriceMapper(this.module, this.configurationRepositoryProvider.get(), this.googleIapRepositoryProvider.get());
  }
}

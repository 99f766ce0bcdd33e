/*
 * Turns a price mapper, a configuration repository and a subscription mapper into an IssueMapper
 * by passing them to AccessValidationModule.providesIssueMapper. The constructor only stores the
 * module and the three providers. get() resolves them in that order and hands them to the static
 * method, which checks the result for null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.core.domain.newsstand.mapper.IssueMapper;

import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import app.product.mapper.SubscriptionMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that returns an IssueMapper through AccessValidationModule.providesIssueMapper. It
 * holds no instance, so every get() can build a new mapper unless scoped elsewhere.
 */
public final class IssueMapperFactory implements Provider<IssueMapper> {
  private final AccessValidationModule module;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SubscriptionMapper> subscriptionMapperProvider;

  /**
   * Stores references only; no provider is called here, so construction never triggers dependency
   * creation.
   */
  public IssueMapperFactory(AccessValidationModule module, Provider<PriceMapper> priceMapperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SubscriptionMapper> subscriptionMapperProvider) {
    this.module = module;
    this.priceMapperProvider = priceMapperProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.subscriptionMapperProvider = subscriptionMapperProvider;
  }

  public static IssueMapperFactory create(AccessValidationModule module,
      Provider<PriceMapper> priceMapperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SubscriptionMapper> subscriptionMapperProvider) {
    return new IssueMapperFactory(module, priceMapperProvider, configurationRepositoryProvider, subscriptionMapperProvider);
  }

  /**
   * Public and static, so a mapper can be built from values that are already resolved; throws
   * NullPointerException if the module returns null.
   */
  public static IssueMapper providesIssueMapper(AccessValidationModule module,
      PriceMapper priceMapper, ConfigurationRepository configurationRepository,
      SubscriptionMapper subscriptionMapper) {
    return Preconditions.checkNotNull(module.providesIssueMapper(priceMapper, configurationRepository, subscriptionMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueMapper get() {
    // If any provider throws, the providers after it and the module are not called.
    return providesIssueMapper(module, priceMapperProvider.get(), configurationRepositoryProvider.get(), subscriptionMapperProvider.get());
  }
}

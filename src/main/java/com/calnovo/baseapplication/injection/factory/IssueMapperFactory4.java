/*
 * Connects StoreModule2 to the Provider interface for EntitlementMapper. The factory keeps one
 * module and three providers. get() resolves the PriceMapper, ConfigurationRepository and
 * SubscriptionMapper in that order and passes them to the static providesIssueMapper, which calls
 * the module and fails fast on null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import app.product.mapper.SubscriptionMapper;

/**
 * Supplies an EntitlementMapper through StoreModule2.providesIssueMapper, which takes a
 * PriceMapper, configuration and a SubscriptionMapper.
 */
public final class IssueMapperFactory4 implements Provider<EntitlementMapper> {
  private final StoreModule2 module;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SubscriptionMapper> subscriptionMapperProvider;

  public IssueMapperFactory4(StoreModule2 module,
      Provider<PriceMapper> priceMapperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SubscriptionMapper> subscriptionMapperProvider) {
    this.module = module;
    this.priceMapperProvider = priceMapperProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.subscriptionMapperProvider = subscriptionMapperProvider;
  }

  @Override
  public EntitlementMapper get() {
    // Each get() call resolves all three providers again. Whether the module hands back a new or a
    // shared mapper is up to the module and any scoping placed around this factory.
    return providesIssueMapper(module, priceMapperProvider.get(), configurationRepositoryProvider.get(), subscriptionMapperProvider.get());
  }

  /**
   * Static creation path; it stores the providers without resolving them.
   */
  public static IssueMapperFactory4 create(StoreModule2 module,
      Provider<PriceMapper> priceMapperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SubscriptionMapper> subscriptionMapperProvider) {
    return new IssueMapperFactory4(module, priceMapperProvider, configurationRepositoryProvider, subscriptionMapperProvider);
  }

  public static EntitlementMapper providesIssueMapper(StoreModule2 module,
      PriceMapper priceMapper, ConfigurationRepository configurationRepository,
      SubscriptionMapper subscriptionMapper) {
    // Throws a NullPointerException with the given message when the module returns null.
    return Preconditions.checkNotNull(module.providesIssueMapper(priceMapper, configurationRepository, subscriptionMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

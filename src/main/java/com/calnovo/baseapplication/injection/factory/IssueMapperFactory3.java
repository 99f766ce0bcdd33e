/*
 * Supplies an EntitlementMapper from an IssueListModule and three providers. get() resolves the
 * PriceMapper, ConfigurationRepository and SubscriptionMapper providers, then routes the values
 * through the static proxy. The proxy calls the module and throws if it returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper;
import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import app.product.mapper.SubscriptionMapper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces an EntitlementMapper through IssueListModule.providesIssueMapper each time get() is
 * called, with no caching in this class.
 */
public final class IssueMapperFactory3 implements Provider {
  /**
   * Module whose providesIssueMapper method does the construction; the same instance serves every
   * call.
   */
  private final IssueListModule module;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SubscriptionMapper> subscriptionMapperProvider;

  /**
   * Neither this constructor nor create() checks its arguments, so a null provider fails only when
   * get() dereferences it.
   */
  public IssueMapperFactory3(IssueListModule module,
      Provider<PriceMapper> priceMapperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SubscriptionMapper> subscriptionMapperProvider) {
    this.module = module;
    this.priceMapperProvider = priceMapperProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.subscriptionMapperProvider = subscriptionMapperProvider;
  }

  public static IssueMapperFactory3 create(IssueListModule module,
      Provider<PriceMapper> priceMapperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SubscriptionMapper> subscriptionMapperProvider) {
    return new IssueMapperFactory3(module, priceMapperProvider, configurationRepositoryProvider,
        subscriptionMapperProvider);
  }

  /** Proxies {@link IssueListModule#providesIssueMapper} */
  public static EntitlementMapper providesIssueMapper(IssueListModule instance,
      PriceMapper priceMapper, ConfigurationRepository configurationRepository,
      SubscriptionMapper subscriptionMapper) {
    // The NullPointerException from checkNotNull carries this message, so a module returning null
    // fails here rather than later at the point of use.
    return Preconditions.checkNotNull(instance.providesIssueMapper(priceMapper,
        configurationRepository, subscriptionMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EntitlementMapper get() {
    // Each call asks every provider again, left to right. Whether the mapper or its inputs are
    // fresh objects depends on those providers and on the module method, not on this class.
    return providesIssueMapper(module,
        priceMapperProvider.get(),
        configurationRepositoryProvider.get(),
        subscriptionMapperProvider.get());
  }
}

/*
 * Supplies an EntitlementMapper by resolving a PriceMapper, a ConfigurationRepository and a
 * SubscriptionMapper and passing them to AccessModule's providesIssueMapper. get() resolves the
 * three providers anew on each call and keeps no instance. A null from the module is rejected with
 * a NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import app.product.mapper.SubscriptionMapper;
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueMapperFactory2 implements Provider<EntitlementMapper> {
  private final AccessModule module;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SubscriptionMapper> subscriptionMapperProvider;

  /**
   * Stores the module and providers without checking or resolving them.
   */
  public IssueMapperFactory2(AccessModule module, Provider<PriceMapper> priceMapperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SubscriptionMapper> subscriptionMapperProvider) {
    this.module = module;
    this.priceMapperProvider = priceMapperProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.subscriptionMapperProvider = subscriptionMapperProvider;
  }

  @Override
  public EntitlementMapper get() {
    // The price mapper is resolved first, then the configuration, then the subscription mapper; if
    // any one throws, no mapper is produced.
    return providesIssueMapper(module, priceMapperProvider.get(), configurationRepositoryProvider.get(), subscriptionMapperProvider.get());
  }

  public static IssueMapperFactory2 create(AccessModule module,
      Provider<PriceMapper> priceMapperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SubscriptionMapper> subscriptionMapperProvider) {
    return new IssueMapperFactory2(module, priceMapperProvider, configurationRepositoryProvider, subscriptionMapperProvider);
  }

  /**
   * Static entry for callers that hold resolved instances; the argument order matches the module
   * method, and the arguments are forwarded as they are.
   */
  public static EntitlementMapper providesIssueMapper(AccessModule module,
      PriceMapper priceMapper, ConfigurationRepository configurationRepository,
      SubscriptionMapper subscriptionMapper) {
    // A null returned by the module raises a NullPointerException with the given message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(module.providesIssueMapper(priceMapper, configurationRepository, subscriptionMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

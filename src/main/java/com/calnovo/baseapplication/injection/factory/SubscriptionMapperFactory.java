/*
 * Builds a SubscriptionMapper through IssueListModule from a ConfigurationRepository, a
 * PriceMapper and a GoogleIapRepository. The factory stores the module and the three providers.
 * get() resolves them in that order and passes them to the static method, which calls the module
 * and throws on a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import app.product.mapper.PriceMapper;
import app.product.mapper.SubscriptionMapper;
import payments.repository.google.GoogleIapRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionMapperFactory implements Provider<SubscriptionMapper> {
  private final IssueListModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  /**
   * Supplies the GoogleIapRepository passed last to the module.
   */
  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  public SubscriptionMapperFactory(IssueListModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  public static SubscriptionMapperFactory create(IssueListModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    return new SubscriptionMapperFactory(module, configurationRepositoryProvider, priceMapperProvider, googleIapRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a mapper without going through the
   * providers.
   */
  public static SubscriptionMapper providesSubscriptionMapper(IssueListModule instance,
      ConfigurationRepository configurationRepository, PriceMapper priceMapper,
      GoogleIapRepository googleIapRepository) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSubscriptionMapper(configurationRepository, priceMapper, googleIapRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SubscriptionMapper get() {
    // Configuration is resolved first, then the price mapper, then the repository. A failure in
    // one provider skips the remaining providers and the module call, and every call to get()
    // resolves all three again.
    return providesSubscriptionMapper(module, configurationRepositoryProvider.get(), priceMapperProvider.get(), googleIapRepositoryProvider.get());
  }
}

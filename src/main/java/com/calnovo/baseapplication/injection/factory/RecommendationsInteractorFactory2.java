/*
 * Supplies a RecommendationsInteractorImpl that ThankYouModule builds from a configuration
 * repository, an AnalyticsTracker and a NewsstandsConverter. Construction stores the module and
 * the three providers. get() resolves them in that order and forwards them through the static
 * method, which calls the module and throws if it returns null. The bound type is the concrete
 * implementation class, not an interface.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.domain.RecommendationsInteractorImpl;
import app.paywall.config.ConfigurationRepository;
import analytics.tracking.AnalyticsTracker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationsInteractorFactory2 implements Provider<RecommendationsInteractorImpl> {
  /**
   * Module instance that performs the construction; it is kept for the factory's lifetime and
   * called on every get().
   */
  private final ThankYouModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies the AnalyticsTracker, passed to the module as its second argument.
   */
  private final Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private final Provider<NewsstandsConverter> newsstandsConverterProvider;

  public RecommendationsInteractorFactory2(ThankYouModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.newsstandsConverterProvider = newsstandsConverterProvider;
  }

  @Override
  public RecommendationsInteractorImpl get() {
    // The providers are resolved left to right (configuration, tracker, then converter) on every
    // call, and nothing is cached in the factory.
    return provideRecommendationsInteractor$app_release(module, configurationRepositoryProvider.get(), recommendationsRepositoryProvider.get(), newsstandsConverterProvider.get());
  }

  public static RecommendationsInteractorFactory2 create(ThankYouModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider) {
    return new RecommendationsInteractorFactory2(module, configurationRepositoryProvider, recommendationsRepositoryProvider, newsstandsConverterProvider);
  }

  public static RecommendationsInteractorImpl provideRecommendationsInteractor$app_release(
      ThankYouModule instance, ConfigurationRepository configurationRepository,
      AnalyticsTracker recommendationsRepository,
      NewsstandsConverter newsstandsConverter) {
    // A null return from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideRecommendationsInteractor$app_release(configurationRepository, recommendationsRepository, newsstandsConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

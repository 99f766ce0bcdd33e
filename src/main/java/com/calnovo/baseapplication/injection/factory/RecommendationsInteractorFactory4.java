/*
 * Fetches the configuration, the AnalyticsTracker and the converter, in that order, and passes
 * them with StoreModule2 to the static method. That method asks the module for the
 * RecommendationInteractor and throws if the result is null. StoreModule2 is also used for
 * purchases, so one module instance can serve several of these factories.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.ConfigurationRepository;
import analytics.tracking.AnalyticsTracker;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.domain.RecommendationInteractor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a RecommendationInteractor through StoreModule2 from configuration, an
 * AnalyticsTracker and a NewsstandsConverter.
 */
public final class RecommendationsInteractorFactory4 implements Provider<RecommendationInteractor> {
  private final StoreModule2 module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies the AnalyticsTracker, which goes to the module as the second argument, between the
   * configuration and the converter.
   */
  private final Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private final Provider<NewsstandsConverter> newsstandsConverterProvider;

  /**
   * Only stores the module and the providers; each dependency is resolved later, when get() is
   * called.
   */
  public RecommendationsInteractorFactory4(StoreModule2 module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.newsstandsConverterProvider = newsstandsConverterProvider;
  }

  public static RecommendationsInteractorFactory4 create(StoreModule2 module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider) {
    return new RecommendationsInteractorFactory4(module, configurationRepositoryProvider, recommendationsRepositoryProvider, newsstandsConverterProvider);
  }

  public static RecommendationInteractor provideRecommendationsInteractor$app_release(
      StoreModule2 instance, ConfigurationRepository configurationRepository,
      AnalyticsTracker recommendationsRepository, NewsstandsConverter newsstandsConverter) {
    // Forwards the three resolved dependencies in parameter order. A null interactor from the
    // module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRecommendationsInteractor$app_release(configurationRepository, recommendationsRepository, newsstandsConverter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecommendationInteractor get() {
    // Each call to get() resolves all three providers again and asks the module again, so any
    // reuse of the result is decided by the providers and the module, not by this method.
    return provideRecommendationsInteractor$app_release(module, configurationRepositoryProvider.get(), recommendationsRepositoryProvider.get(), newsstandsConverterProvider.get());
  }
}

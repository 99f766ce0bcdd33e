/*
 * Builds a RecommendationInteractor from configuration, an AnalyticsTracker and a
 * NewsstandsConverter, delegating construction to StorefrontModule. get() resolves the three
 * providers on each call and passes them through the static provide method, which is the module's
 * only caller and rejects null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.domain.RecommendationInteractor;

import analytics.tracking.AnalyticsTracker;
import app.paywall.config.ConfigurationRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationsInteractorFactory implements Provider<RecommendationInteractor> {
  private final StorefrontModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Despite its name, this field carries a Provider<AnalyticsTracker>, and its value becomes the
   * second argument to the module.
   */
  private final Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private final Provider<NewsstandsConverter> newsstandsConverterProvider;

  public RecommendationsInteractorFactory(StorefrontModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.newsstandsConverterProvider = newsstandsConverterProvider;
  }

  @Override
  public RecommendationInteractor get() {
    // Providers are resolved in field order. If one throws, the later ones and the module are
    // skipped.
    return provideRecommendationsInteractor$app_release(module, configurationRepositoryProvider.get(), recommendationsRepositoryProvider.get(), newsstandsConverterProvider.get());
  }

  public static RecommendationsInteractorFactory create(StorefrontModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsTracker> recommendationsRepositoryProvider,
      Provider<NewsstandsConverter> newsstandsConverterProvider) {
    return new RecommendationsInteractorFactory(module, configurationRepositoryProvider, recommendationsRepositoryProvider, newsstandsConverterProvider);
  }

  public static RecommendationInteractor provideRecommendationsInteractor$app_release(
      StorefrontModule instance, ConfigurationRepository configurationRepository,
      AnalyticsTracker recommendationsRepository, NewsstandsConverter newsstandsConverter) {
    // A null interactor from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRecommendationsInteractor$app_release(configurationRepository, recommendationsRepository, newsstandsConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

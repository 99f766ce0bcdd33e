/*
 * Builds a RecommendationInteractor through IssueListModule from a ConfigurationRepository, an
 * AnalyticsTracker and a NewsstandsConverter. get() pulls one value from each provider in that
 * order and passes them to the static provideRecommendationsInteractor$app_release, which invokes
 * the module and throws if it returns null. Construction stores references only, so the providers
 * are not touched until the first get().
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import app.paywall.config.ConfigurationRepository;
import com.calnovo.baseapplication.domain.RecommendationInteractor;
import analytics.tracking.AnalyticsTracker;

import javax.inject.Provider;

public final class RecommendationsInteractorFactory3 implements Provider {
    private final IssueListModule module;

    /**
     * Yields the ConfigurationRepository, the module's first parameter.
     */
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    /**
     * Named as a recommendations repository but yields an AnalyticsTracker; it fills the module's
     * second parameter.
     */
    private final Provider<AnalyticsTracker> recommendationsRepositoryProvider;

    /**
     * Yields the NewsstandsConverter, the third and last parameter.
     */
    private final Provider<NewsstandsConverter> newsstandsConverterProvider;

    public RecommendationsInteractorFactory3(
            IssueListModule module,
            Provider<ConfigurationRepository> configurationRepositoryProvider,
            Provider<AnalyticsTracker> recommendationsRepositoryProvider,
            Provider<NewsstandsConverter> newsstandsConverterProvider) {
        this.module = module;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
        this.newsstandsConverterProvider = newsstandsConverterProvider;
    }

    public static RecommendationsInteractorFactory3 create(
            IssueListModule module,
            Provider<ConfigurationRepository> configurationRepositoryProvider,
            Provider<AnalyticsTracker> recommendationsRepositoryProvider,
            Provider<NewsstandsConverter> newsstandsConverterProvider) {
        return new RecommendationsInteractorFactory3(
                module, configurationRepositoryProvider, recommendationsRepositoryProvider, newsstandsConverterProvider);
    }

    /**
     * Usable without a factory instance when the three dependencies are already resolved; the
     * module receives them unchanged.
     */
    public static RecommendationInteractor provideRecommendationsInteractor$app_release(
            IssueListModule instance,
            ConfigurationRepository configurationRepository,
            AnalyticsTracker recommendationsRepository,
            NewsstandsConverter newsstandsConverter) {
        RecommendationInteractor proxyInstance =
                instance.provideRecommendationsInteractor$app_release(
                        configurationRepository, recommendationsRepository, newsstandsConverter);
        // A null interactor from the module is turned into a NullPointerException here.
        Preconditions.checkNotNull(proxyInstance, "Cannot return null from a non-@Nullable @Provides method");
        return proxyInstance;
    }

    @Override
    public RecommendationInteractor get() {
        // Providers are called on every invocation, so repeated get() calls reach the module
        // repeatedly.
        return provideRecommendationsInteractor$app_release(
                module, configurationRepositoryProvider.get(), recommendationsRepositoryProvider.get(),
                newsstandsConverterProvider.get());
    }
}

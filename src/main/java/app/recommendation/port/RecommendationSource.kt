/*
 * A single provider method whose result callers receive typed as AnalyticsTracker.
 */
package app.recommendation.port

import analytics.tracking.AnalyticsTracker

/**
 * The recommendations part of the application graph, as DaggerApplicationComponent hands it out.
 */
interface RecommendationSource {
    fun provideRecommendationsRepository(): AnalyticsTracker
}

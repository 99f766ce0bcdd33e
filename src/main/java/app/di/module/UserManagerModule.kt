/*
 * Registers a singleton AnalyticsTracker with Dagger, built as a GravityRecommendationRepository
 * from the UserPreferences instance that the graph supplies.
 */
package app.di.module

import analytics.tracking.AnalyticsTracker
import app.recommendation.gravity.GravityRecommendationRepository
import app.paywall.config.user.UserPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UserManagerModule {
    @Provides
    @Singleton
    internal fun provideAnalyticsTracker(
        userManagerRepository: UserPreferences
    ): AnalyticsTracker = GravityRecommendationRepository(userManagerRepository)
}

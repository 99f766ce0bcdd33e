/*
 * Each call returns at once with an empty list or Unit, and the preferences passed to the
 * constructor are never kept.
 */
package app.recommendation.gravity

import analytics.tracking.AnalyticsTracker
import app.paywall.config.user.UserPreferences
import app.recommendation.model.RecommendationItem

/**
 * Plain stand-in for the Gravity (Yusp) recommendation service, which is not served here: it
 * recommends nothing and sends no events. The app only calls it when the yusp_recommendations
 * flag is on.
 */
class GravityRecommendationRepository(userManagerRepository: UserPreferences) : AnalyticsTracker {

    override suspend fun getIssueRecommendations(
        assetId: Int,
        issueId: Int,
        pageType: String,
        page: Int?,
        limit: Int?
    ): List<RecommendationItem> = emptyList()

    override suspend fun trackViewEvent(assetId: Int) = Unit

    override suspend fun trackReadEvent(assetId: Int, issueId: Int) = Unit

    override suspend fun trackBuyInitEvent(assetId: Int, issueId: Int?, type: Int) = Unit

    override suspend fun trackBuyEvent(assetId: Int, issueId: Int, price: Double, currencyCode: String) = Unit

    override suspend fun trackSubscribeEvent(assetId: Int, issueId: Double, price: String, freeTrialCount: Int) = Unit

    override suspend fun trackRecClickEvent(recommendationId: String, assetId: Int, pageType: String) = Unit

    override suspend fun trackShowRecommendActionEvent(recommendationId: String, impressionList: List<Int>) = Unit
}

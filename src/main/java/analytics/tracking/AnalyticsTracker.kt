/*
 * Declares suspend operations that fetch recommendations for an asset's issue and record view,
 * read, buy-start, purchase, subscription, recommendation-click and recommendation-impression
 * events.
 */
package analytics.tracking

import app.recommendation.model.RecommendationItem

interface AnalyticsTracker {
    /**
     * The issueId default is 1 and page and limit default to null. Callers that skip issueId must
     * pass pageType by name.
     */
    suspend fun getIssueRecommendations(assetId: Int, issueId: Int = 1, pageType: String,
                                        page: Int? = null, limit: Int? = null): List<RecommendationItem>
    
    suspend fun trackViewEvent(assetId: Int)
    
    suspend fun trackReadEvent(assetId: Int, issueId: Int)
    
    suspend fun trackBuyInitEvent(assetId: Int, issueId: Int?, type: Int)
    
    suspend fun trackBuyEvent(assetId: Int, issueId: Int, price: Double, currencyCode: String)
    
    suspend fun trackSubscribeEvent(assetId: Int, issueId: Double, price: String, freeTrialCount: Int)

    suspend fun trackRecClickEvent(recommendationId: String, assetId: Int, pageType: String)

    suspend fun trackShowRecommendActionEvent(recommendationId: String, impressionList: List<Int>)
}

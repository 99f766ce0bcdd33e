/*
 * Extends the issue list contract with a recommendation lookup, which may return null, and with
 * suspend functions that report view, read, buy, subscribe and recommendation events.
 */
package com.calnovo.baseapplication.domain

import com.calnovo.services.model.response.IssueItemDto

interface RecommendationInteractor : IssueListProvider {
    val areRecommendationsEnabled: Boolean
    suspend fun getRecommendations(
        publicationId: Int,
        issueId: Int,
        limit: Int,
        type: String
    ): List<IssueItemDto>?

    suspend fun trackViewEvent(issueId: Int)
    /**
     * Argument order differs between this and trackBuyEvent, so named arguments keep issueId and
     * price from being swapped.
     */
    suspend fun trackSubscribeEvent(publicationId: Int, price: Double, currency: String, issueId: Int)
    suspend fun trackBuyEvent(publicationId: Int, issueId: Int, price: Double, currency: String)
    suspend fun trackReadEvent(publicationId: Int, issueId: Int)
    suspend fun trackShowRecommendActionEvent(categoryId: String, publicationIds: List<Int>)
    suspend fun trackRecClickEvent(categoryId: String, publicationId: Int, issueId: String)
    suspend fun trackBuyInitEvent(publicationId: Int, issueId: Int?, price: Int)
}

/*
 * Serves issue recommendations and forwards recommendation tracking events, all gated by the
 * configuration's hasYuspRecommendations flag. getIssues calls getRecommendations, which gets
 * recommendation items from the injected AnalyticsTracker, maps each to an IssueItemDto through
 * mapRecommendationItem, and hands the list to NewsstandsConverter to produce IssueItem values.
 * Each tracking method passes its arguments unchanged to the tracker method of the same name, or
 * does nothing when the flag is off. Those methods read the flag from ConfigurationRepository on
 * every call, so the areRecommendationsEnabled property and the live checks can disagree if the
 * configuration changes.
 */
package com.calnovo.baseapplication.domain

import com.calnovo.baseapplication.core.domain.RecommendationsInteractor
import app.paywall.config.ConfigurationRepository
import analytics.tracking.AnalyticsTracker
import app.recommendation.model.RecommendationItem
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.PublicationDto

class RecommendationsInteractorImpl(
    private val recommendationsRepository: AnalyticsTracker,
    private val configurationRepository: ConfigurationRepository,
    private val newsstandsConverter: NewsstandsConverter,
) : RecommendationsInteractor {

    // Read once when the interactor is created
    override val areRecommendationsEnabled: Boolean = configurationRepository.hasYuspRecommendations()

    override suspend fun getIssues(
        publicationId: String,
        pageCount: Int,
        pageSize: Int,
        lastUpdated: String,
        session: Long
    ): List<IssueItem> {
        // A null result from getRecommendations, which means recommendations are disabled, becomes
        // an empty list. publicationId must be a decimal integer string, because toInt throws
        // NumberFormatException otherwise, and the tag is always "A_MAIN_RECO".
        return getRecommendations(publicationId.toInt(), pageSize, pageCount, "A_MAIN_RECO")
            ?.let(newsstandsConverter::transformPublicationIssueList) ?: listOf()
    }

    /**
     * Returns null rather than an empty list when the flag is off, so a disabled feature and an
     * empty result stay distinguishable to the caller.
     */
    override suspend fun getRecommendations(
        publicationId: Int,
        page: Int,
        pageSize: Int,
        tag: String
    ) = if (configurationRepository.hasYuspRecommendations()) {
        recommendationsRepository.getIssueRecommendations(page, pageSize, tag, publicationId)
            .map(this@RecommendationsInteractorImpl::mapRecommendationItem)
    } else {
        null
    }

    /**
     * Like every tracking method below, this drops the event silently when the flag is off, with
     * no error raised and nothing queued.
     */
    override suspend fun trackBuyEvent(publicationId: Int, issueId: Int, price: Double, currency: String) {
        if (configurationRepository.hasYuspRecommendations()) {
            recommendationsRepository.trackBuyEvent(publicationId, issueId, price, currency)
        }
    }

    override suspend fun trackBuyInitEvent(publicationId: Int, issueId: Int?, position: Int) {
        if (configurationRepository.hasYuspRecommendations()) {
            recommendationsRepository.trackBuyInitEvent(publicationId, issueId, position)
        }
    }

    override suspend fun trackReadEvent(publicationId: Int, issueId: Int) {
        if (configurationRepository.hasYuspRecommendations()) {
            recommendationsRepository.trackReadEvent(publicationId, issueId)
        }
    }

    override suspend fun trackRecClickEvent(recommendationId: String, position: Int, source: String) {
        if (configurationRepository.hasYuspRecommendations()) {
            recommendationsRepository.trackRecClickEvent(recommendationId, position, source)
        }
    }

    override suspend fun trackShowRecommendActionEvent(recommendationId: String, issueIds: List<Int>) {
        if (configurationRepository.hasYuspRecommendations()) {
            recommendationsRepository.trackShowRecommendActionEvent(recommendationId, issueIds)
        }
    }

    override suspend fun trackSubscribeEvent(publicationId: Int, price: Double, currency: String, quantity: Int) {
        if (configurationRepository.hasYuspRecommendations()) {
            recommendationsRepository.trackSubscribeEvent(publicationId, price, currency, quantity)
        }
    }

    override suspend fun trackViewEvent(issueId: Int) {
        if (configurationRepository.hasYuspRecommendations()) {
            recommendationsRepository.trackViewEvent(issueId)
        }
    }

    /**
     * Copies only the fields shown into the DTO and reduces the publication to its name. Every
     * other IssueItemDto and PublicationDto field keeps its constructor default.
     */
    private fun mapRecommendationItem(
        recommendationItem: RecommendationItem
    ): IssueItemDto = IssueItemDto(
        id = recommendationItem.id,
        name = recommendationItem.name,
        publicationId = recommendationItem.publicationId,
        coverImage = recommendationItem.coverImage,
        publication = PublicationDto(name = recommendationItem.publicationName),
        recommendationId = recommendationItem.recommendationId
    )
}

/*
 * Fetches issue and publication details from the newsstand API for the newsstand currently held in
 * the local library store. Each request reads that newsstand, converts its currency code through
 * the currency interactor, and adds country, state and platform values read at call time. The
 * combined lookup fetches the publication first and uses its latest issue when no issue id is
 * given.
 */
package com.calnovo.baseapplication.issue.domain.details

import com.calnovo.baseapplication.core.domain.newsstand.NewsstandInteractor
import com.calnovo.baseapplication.domain.mapper.toNewsstandInfo
import com.calnovo.baseapplication.language.NewsstandInfo
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import payments.interactors.CountryCurrencyInteractor

class NewsstandInteractorImpl(
    private val newsstandsService: NewsstandApi,
    private val configurationRepository: ConfigurationRepository,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val userManagerRepository: UserPreferences,
) : NewsstandInteractor {

    override suspend fun getIssueAndPublicationDetails(
        publicationId: Int,
        issueId: Int?,
        issueAccessType: String?
    ): Pair<IssueDetailsDto, PublicationDetailsDto> {
        // The publication is fetched even when an issue request follows, because its latest issue
        // is the fallback below.
        val publication = getPublicationDetails(publicationId, issueAccessType)
        val issue =
            issueId?.let { getIssueDetails(issueId, issueAccessType) } ?: publication.latestIssue
        return Pair(issue, publication)
    }

    override suspend fun getIssueDetails(
        issueId: Int,
        issueAccessType: String?
    ): IssueDetailsDto {
        val newsstand = getNewsstandInfo()
        val currencyCode2 = countryCurrencyInteractor.getCurrencyCode(
            currencyCode = newsstand.currencyCode
        )
        return newsstandsService.getIssueDetails(
            nodeId = newsstand.id,
            issueId = issueId,
            distributionPlatform = distributionPlatform,
            countryCode = countryCode,
            stateCode = stateCode,
            currencyCode2 = currencyCode2,
            accessIssueType = (issueAccessType ?: ""),
        )
    }

    /**
     * These getters run on every access, so each request reads fresh country, state and platform
     * values.
     */
    private val countryCode: String
        get() = countryCurrencyInteractor.getCountryCode()

    private val stateCode: String
        get() = userManagerRepository.getPaymentProfileStateCode()

    private val distributionPlatform: Int
        get() = configurationRepository.getPageLimit()

    suspend fun getPublicationDetails(
        publicationId: Int,
        issueAccessType: String?
    ): PublicationDetailsDto {
        val newsstand = getNewsstandInfo()
        val currencyCode2 = countryCurrencyInteractor.getCurrencyCode(
            currencyCode = newsstand.currencyCode
        )
        // This request is built the same way as getIssueDetails; only the endpoint and the
        // publicationId argument differ.
        return newsstandsService.getPublicationDetails(
            nodeId = newsstand.id,
            publicationId = publicationId,
            distributionPlatform = distributionPlatform,
            countryCode = countryCode,
            stateCode = stateCode,
            currencyCode2 = currencyCode2,
            accessIssueType = (issueAccessType ?: ""),
        )
    }

    private suspend fun getNewsstandInfo(): NewsstandInfo {
        // The newsstand is read again on every call; its id is sent as nodeId.
        return newsstandsDatabaseRepository
            .getCurrentNewsstand()
            .toNewsstandInfo()
    }
}

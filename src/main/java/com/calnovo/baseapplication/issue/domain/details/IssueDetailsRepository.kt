/*
 * Fetches issue and publication details as service DTOs, either together as a pair or the issue
 * details alone.
 */
package com.calnovo.baseapplication.issue.domain.details

import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto

interface IssueDetailsRepository {

    /**
     * Only publicationId is required, because issueId and languageCode default to null.
     */
    suspend fun getIssueAndPublicationDetails(
        publicationId: Int,
        issueId: Int? = null,
        languageCode: String? = null,
    ): Pair<IssueDetailsDto, PublicationDetailsDto>

    suspend fun getIssueDetails(
        issueId: Int,
        languageCode: String? = null,
    ): IssueDetailsDto
}

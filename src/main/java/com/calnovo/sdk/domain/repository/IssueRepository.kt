/*
 * Declares suspending remote fetches of an issue's details and of its content metadata, both
 * addressed by publication and issue id.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto

/**
 * Remote issue data; failures surface as CalnovoException.
 */
internal interface IssueRepository {
    @Throws(CalnovoException::class)
    suspend fun getIssueDetail(publicationId: Int, issueId: Int): IssueDetailsDto
    /**
     * localId is nullable with no default here, unlike ArticleRepository.getArticle, so callers
     * must pass null explicitly.
     */
    @Throws(CalnovoException::class)
    suspend fun getIssueContent(publicationId: Int, issueId: Int, localId: Long?): IssueMetadataDto
}

package com.calnovo.sdk.domain.repository

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto

/**
 * Fetches one story's details; failures surface as CalnovoException rather than raw network errors.
 */
internal interface ArticleRepository {
    @Throws(CalnovoException::class)
    suspend fun getArticle(
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        localId: Long? = null,
        isPreview: Boolean
    ): StoryDetailsDto
}

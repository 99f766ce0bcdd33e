/*
 * Fetches one story's details from CalnovoApi by newsstand, issue and story id, running the
 * request inside retryIO and returning the DTO only after validate() has run on the response.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.core.data.model.validate
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto
import com.calnovo.sdk.domain.repository.ArticleRepository
import app.coroutine.TaskLauncher.retryIO

internal class ArticleRepositoryImpl(
    private val calnovoApi: CalnovoApi
) : ArticleRepository {

    override suspend fun getArticle(newsstandId: Int,
                                    issueId: Int,
                                    storyId: Int,
                                    userId: Long?,
                                    isMeteredPaywallEnabled: Boolean): StoryDetailsDto =
        retryIO {
            // cssContent and preview are always sent as true, and only the paywall flag varies per
            // call; a null userId stays null rather than becoming a string.
            calnovoApi.requestArticle(
                newsstandId = newsstandId,
                issueId = issueId,
                storyId = storyId,
                userId = userId?.toString(),
                cssContent = true,
                preview = true,
                meteredPaywallEnabled = isMeteredPaywallEnabled
            ).validate()
        }
}

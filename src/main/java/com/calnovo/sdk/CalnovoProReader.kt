/*
 * Declares the suspending calls that open the reader at an issue, page or story, or open one
 * article.
 */
package com.calnovo.sdk

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo

interface CalnovoProReader {

    @Throws(CalnovoException::class)
    suspend fun openReader(issueId: Int)

    @Throws(CalnovoException::class)
    suspend fun openReaderByPage(issueId: Int, pageNumber: Int)

    @Throws(CalnovoException::class)
    suspend fun openReaderByStory(issueId: Int, storyId: Int)

    /**
     * articleId, startOnDescription and info take defaults, so the shortest call needs only the
     * issue and publication ids.
     */
    @Throws(CalnovoException::class)
    suspend fun openArticle(issueId: Int,
                            publicationId: Int,
                            articleId: String?=null,
                            startOnDescription: Boolean = false,
                            info: MeteredPaywallInfo?=null)

    /**
     * Selects the article by shortId and passes the article and issue titles as given.
     */
    @Throws(CalnovoException::class)
    suspend fun openArticle(shortId: String, articleTitle: String, issueTitle: String)

}

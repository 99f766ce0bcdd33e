/*
 * Supplies ArticlesApi article lists from the newsstand service's compact list. getArticlesContent
 * fetches one page by issue id, language, offset and limit, and a private extension turns each
 * child item of that response into an ArticleItemDto. Missing text fields become empty strings and
 * a missing reading time becomes 0, while thumbnail dimensions stay nullable.
 */
package app.auth.service

import app.network.api.ArticlesApi
import app.network.api.NewsstandApi
import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.ArticleItemMetaDto
import com.calnovo.services.model.response.ArticleItemRelatedIssueDto
import com.calnovo.services.model.response.CompactListItemDto

class FeaturedArticlesServiceImpl(private val newsstandsService: NewsstandApi) : ArticlesApi {

    /**
     * Paging is delegated to getCompactList, so offset and limit reach the newsstand call
     * unchanged and this method adds no paging of its own.
     */
    override suspend fun getArticlesContent(
        category: String,
        issueId: Int,
        language: String,
        offset: Int,
        limit: Int
    ): List<ArticleItemDto> = newsstandsService.getCompactList(issueId, language, offset, limit)
        .toArticleItems()

    /**
     * Builds a mutable list and returns it as List, keeping the order of the response's child
     * items.
     */
    private fun CompactListItemDto<List<CompactListItemDto<Any>>>.toArticleItems(): List<ArticleItemDto> =
        mutableListOf<ArticleItemDto>().apply {
            // When the response has no items list, nothing is added and the result is an empty
            // list rather than null.
            items?.forEach {
                // The positional nulls fill constructor slots this mapping has no data for. The
                // related issue takes root id and title as the publication and parent id and title
                // as the issue, and width, height and aspect ratio stay null when a child has no
                // thumbnail.
                add(ArticleItemDto(
                    id = it.id,
                    title = it.title.orEmpty(),
                    subtitle = it.subtitle.orEmpty(),
                    null,
                    thumbnail = it.image.orEmpty(),
                    relatedIssue = ArticleItemRelatedIssueDto(
                        publicationId = it.rootId,
                        publicationName = it.rootTitle.orEmpty(),
                        issueId = it.parentId,
                        issueName = it.parentTitle.orEmpty()
                    ),
                    null,
                    null,
                    null,
                    null,
                    metaDto = ArticleItemMetaDto(
                        readingTime = it.meta?.readingTime ?: 0,
                        excerpt = it.meta?.excerpt.orEmpty()
                    ),
                    width = it.thumbnail?.width,
                    height = it.thumbnail?.height,
                    aspectRatio = it.thumbnail?.aspectRatio
                ))
            }
        }

}

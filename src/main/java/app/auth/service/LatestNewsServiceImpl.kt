/*
 * Fetches a latest-news list through the adapter's news API and maps each entry into an
 * ArticleItemDto. Text fields, dates and image source and size are copied across, and an aspect
 * ratio is derived.
 */
package app.auth.service

import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.LatestsNewsListDto
import app.network.ServicesRetrofitAdapter
import app.network.api.ArticlesApi

class LatestNewsServiceImpl(retrofitAdapter: ServicesRetrofitAdapter) : ArticlesApi {

    private val api = retrofitAdapter.getLatestNewsApi()

    override suspend fun getArticlesContent(
        locale: String,
        issueId: Int,
        editionId: String,
        startArticleOrder: Int,
        endArticleOrder: Int
    ): List<ArticleItemDto> {
        val latestNewsListDto = api.getLatestNews(locale, 40)
        return latestNewsListDto.toArticleItems()
    }

    private fun LatestsNewsListDto.toArticleItems(): List<ArticleItemDto> =
        latestsNewsList.map {
            // aspectRatio is height divided by width as a Double. A 600-high, 800-wide image gives
            // 0.75. A width of 0 gives Infinity, or NaN when the height is also 0, instead of
            // throwing.
            ArticleItemDto(
                title = it.title,
                thumbnail = it.image.source,
                contentUrl = it.url,
                author = it.author,
                category = it.category,
                modifiedDate = it.modificationDate,
                width = it.image.width,
                height = it.image.height,
                aspectRatio = it.image.height * 1.0 / it.image.width * 1.0,
                publicationDate = it.publicationDate
            )
        }
}

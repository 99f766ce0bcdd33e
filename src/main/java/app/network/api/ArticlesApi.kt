package app.network.api

import com.calnovo.services.model.response.ArticleItemDto

interface ArticlesApi {
  /**
   * Only issueId is required; other parameters default to empty strings or zero.
   */
  suspend fun getArticlesContent(
    name: String = "",
    offset: Int = 0,
    filter: String = "",
    pageSize: Int = 0,
    issueId: Int
  ): List<ArticleItemDto>
}

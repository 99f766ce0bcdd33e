package app.network.api

import com.calnovo.services.model.response.ArticleItemDto

interface ArticlesApi {
  /**
   * Parameters stand in the order the implementations read them; all default to empty strings or
   * zero, so latest news passes only its path and page size.
   */
  suspend fun getArticlesContent(
    name: String = "",
    issueId: Int = 0,
    filter: String = "",
    offset: Int = 0,
    pageSize: Int = 0
  ): List<ArticleItemDto>
}

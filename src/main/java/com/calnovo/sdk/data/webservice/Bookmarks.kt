/*
 * Collects the bookmarks endpoint path and the query keys that the bookmark calls share.
 */
package com.calnovo.sdk.data.webservice

object Bookmarks {
    const val PATH_BOOKMARKS = "bookmarks/bookmarks"

    const val QUERY_ARTICLE_NAME = "query[metadata_fields][]=article.name"
    const val QUERY_FROM = "query[from]"
    const val QUERY_PAGE = "query[page]"
    const val QUERY_PUBLICATION_NAME = "query[metadata_fields][]=publication.name"
    const val QUERY_SIZE = "query[size]"
    const val QUERY_USER_IDS = "query[user_ids][]"

    const val PATH_BOOKMARKS_WITH_METADATA_FIELDS =
        "$PATH_BOOKMARKS?$QUERY_PUBLICATION_NAME&$QUERY_ARTICLE_NAME"

    const val DEFAULT_SIZE = 100
}

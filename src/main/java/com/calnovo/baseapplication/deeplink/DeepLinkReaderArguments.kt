/*
 * Holds reader arguments. The publication id, issue id and source screen are required, because
 * their getters cast to non-null types and throw when the entry is missing. The page index and
 * article id are optional and return null when absent.
 */
package com.calnovo.baseapplication.deeplink

class DeepLinkReaderArguments : DeepLinkArguments() {
    fun addPublicationId(publicationId: Int) {
        arguments.put(QUERY_PARAM_KEY_PUBLICATION_ID, publicationId)
    }

    fun getPublicationId(): Int =
        arguments[QUERY_PARAM_KEY_PUBLICATION_ID] as Int

    fun addIssueId(issueId: Int) {
        arguments.put(QUERY_PARAM_KEY_ISSUE_ID, issueId)
    }

    /**
     * Unlike the issue profile version, this getter has no null fallback, so a reader link with no
     * issue id fails here.
     */
    fun getIssueId(): Int =
        arguments[QUERY_PARAM_KEY_ISSUE_ID] as Int

    fun addPageIndex(pageIndex: Int) {
        arguments.put(QUERY_PARAM_KEY_PAGE_INDEX, pageIndex)
    }

    /**
     * The nullable cast turns a missing page index into null, which callers must handle.
     */
    fun getPageIndex(): Int? =
        arguments[QUERY_PARAM_KEY_PAGE_INDEX] as Int?

    fun addSourceScreen(sourceScreen: String) {
        arguments.put(QUERY_PARAM_KEY_SOURCE_SCREEN, sourceScreen)
    }

    fun getSourceScreen(): String =
        arguments[QUERY_PARAM_KEY_SOURCE_SCREEN] as String

    fun addArticleId(articleId: Int) {
        arguments.put(QUERY_PARAM_KEY_ARTICLE_ID, articleId)
    }

    fun getArticleId(): Int? =
        arguments[QUERY_PARAM_KEY_ARTICLE_ID] as Int?
}

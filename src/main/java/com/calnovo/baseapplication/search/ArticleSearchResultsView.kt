/*
 * A search-results view specialised to IssueItem, with an extra showArticles callback.
 */
package com.calnovo.baseapplication.search

import com.calnovo.baseapplication.issue.model.IssueItem

interface ArticleSearchResultsView : SearchResultsView<IssueItem> {

    fun showArticles()
}

/*
 * Gives the search feature access to recent-search storage: the authority comes from the same
 * string resource that RecentSearchProvider registers, and the mode is query-only, matching that
 * provider's setup.
 */
package com.calnovo.baseapplication.search.data

import android.content.Context
import android.content.SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
import android.provider.SearchRecentSuggestions
import com.sew.news.R
import com.calnovo.baseapplication.search.domain.SearchHistory

/**
 * Implementation of [SearchHistory]
 */
class SearchHistoryRepository(private val context: Context) : SearchHistory {

    override fun getRecentSearchAuthority(): String {
        return context.getString(R.string.search_authority)
    }

    override fun getRecentSearchMode(): Int {
        return DATABASE_MODE_QUERIES
    }

    /**
     * Builds a new SearchRecentSuggestions for every call, and clears history only under the
     * matching authority and mode.
     */
    override fun clearRecentSearchHistory() {
        SearchRecentSuggestions(
            context,
            getRecentSearchAuthority(),
            getRecentSearchMode()
        ).clearHistory()
    }
}

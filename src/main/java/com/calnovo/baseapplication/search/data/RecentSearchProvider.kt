package com.calnovo.baseapplication.search.data

import android.content.SearchRecentSuggestionsProvider
import com.sew.news.R

/**
 * This class represents in app recent search content provider.
 */
class RecentSearchProvider : SearchRecentSuggestionsProvider() {
    override fun onCreate(): Boolean {
        // setupSuggestions must run before super.onCreate so the provider knows its authority and
        // mode when the suggestions store opens.
        setupSuggestions(context?.applicationContext?.getString(R.string.search_authority), DATABASE_MODE_QUERIES)
        return super.onCreate()
    }
}

/*
 * Contract for reading recent-search settings and wiping the stored recent-search history.
 */
package com.calnovo.baseapplication.search.domain

interface SearchHistory {

    fun getRecentSearchMode(): Int

    fun getRecentSearchAuthority(): String

    fun clearRecentSearchHistory()
}

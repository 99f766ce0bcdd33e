/*
 * Contract for the search screen's data: which search kinds are offered, plus suspending lookups
 * of publications and stories by query text.
 */
package com.calnovo.baseapplication.search.domain

import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.tabs.StoryView

interface SearchInteractor {

    suspend fun getSearchOptions(): List<SearchType>

    suspend fun searchPublications(search: String): List<IssueItem>

    suspend fun searchStories(search: String): List<StoryView>
}

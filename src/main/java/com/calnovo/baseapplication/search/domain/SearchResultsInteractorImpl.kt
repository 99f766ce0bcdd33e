/*
 * Serves search requests by combining configuration and the current newsstand with the newsstand
 * API. Search options come from configuration strings mapped onto SearchType. Both searches first
 * read the current newsstand from the library store, pass its id with the query to the API, then
 * map the raw response into view-level items.
 */
package com.calnovo.baseapplication.search.domain

import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.paywall.config.ConfigurationRepository
import com.calnovo.baseapplication.domain.mapper.mapSearchPublications
import com.calnovo.baseapplication.domain.mapper.mapSearchStories
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.tabs.StoryView

class SearchResultsInteractorImpl(
    private val newsstandsService: NewsstandApi,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val configurationRepository: ConfigurationRepository
) : SearchInteractor {

    /**
     * Unrecognized strings, for example "videos", fall back to PublicationsSearchType, so the
     * result keeps one entry per configured string, duplicates included.
     */
    override suspend fun getSearchOptions(): List<SearchType> =
        configurationRepository
            .getSearchOptions()
            .map { type ->
                when (type) {
                    "articles" -> SearchType.ArticlesSearchType
                    "publications" -> SearchType.PublicationsSearchType
                    else -> SearchType.PublicationsSearchType
                }
            }

    override suspend fun searchPublications(search: String): List<IssueItem> =
        newsstandsDatabaseRepository
            .getCurrentNewsstand()
            .let {
                // Passes the fixed arguments 1 and 100 between the newsstand id and the query; no
                // further calls are made for more results.
                newsstandsService.searchPublications(
                    it.id,
                    1,
                    100,
                    search
                )
            }
            .let { mapSearchPublications(it) }

    /**
     * Uses the same current-newsstand lookup as searchPublications, but the stories call takes
     * only the id and the query.
     */
    override suspend fun searchStories(search: String): List<StoryView> =
        newsstandsDatabaseRepository
            .getCurrentNewsstand()
            .let { newsstandsService.searchStories(it.id, search) }
            .let { mapSearchStories(it) }
}

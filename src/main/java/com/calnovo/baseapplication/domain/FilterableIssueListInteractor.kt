/*
 * Fetches issues through the newsstand search endpoint for the current newsstand. Results are
 * filtered by whatever category, language and campaign values were set on the instance beforehand.
 * publicationId, sort and timestamp are accepted but not used.
 */
package com.calnovo.baseapplication.domain

import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import com.calnovo.baseapplication.domain.mapper.mapSearchPublications
import com.calnovo.baseapplication.issue.model.IssueItem

open class FilterableIssueListInteractor(
    private val newsstandsService: NewsstandApi,
    private val newsstandsDatabaseRepository: LibraryIssueStore
) : IssueListProvider {
    /**
     * Set these before getIssues; a null value is passed on to the search as is.
     */
    var categoryId: Int? = null
    var languageCode: String? = null
    var campaignCode: String? = null

    override suspend fun getIssues(
        publicationId: String,
        page: Int,
        maxPages: Int,
        sort: String,
        timestamp: Long
    ): List<IssueItem> {
        val currentNewsstand = newsstandsDatabaseRepository.getCurrentNewsstand()
        val response = newsstandsService.searchPublications(currentNewsstand.id, page, maxPages, locale = languageCode, categoryId = categoryId, campaignCode = campaignCode)
        return mapSearchPublications(response)
    }
}

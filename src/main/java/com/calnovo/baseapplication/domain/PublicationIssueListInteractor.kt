/*
 * Loads one page of a publication's issues from the current newsstand and converts the response
 * with the newsstand converter. The classification field is sent as sinceId; sort and timestamp
 * are ignored.
 */
package com.calnovo.baseapplication.domain

import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.issue.model.IssueItem

class PublicationIssueListInteractor(
    private val newsstandsService: NewsstandApi,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val newsstandsConverter: NewsstandsConverter
) : IssueListProvider {

    /**
     * Defaults to 0; assign it before getIssues so the next request uses it as sinceId.
     */
    var classification: Int = 0

    override suspend fun getIssues(
        publicationId: String,
        page: Int,
        maxPages: Int,
        sort: String,
        timestamp: Long
    ): List<IssueItem> {
        val currentNewsstandId = newsstandsDatabaseRepository.getCurrentNewsstand().id
        // maxPages is passed as the page size, not as a page count.
        val issues = newsstandsService.getIssueItems(
            currentNewsstandId,
            publicationId,
            page = page,
            pageSize = maxPages,
            sinceId = classification
        ).let { issues ->
            newsstandsConverter.transformPublicationIssueList(issues)
        }
        return issues
    }
}

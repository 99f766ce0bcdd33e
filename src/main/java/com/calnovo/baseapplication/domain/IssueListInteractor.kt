package com.calnovo.baseapplication.domain

import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.issue.model.IssueItem

class IssueListInteractor(
    private val newsstandsService: NewsstandApi,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val newsstandsConverter: NewsstandsConverter
) : IssueListProvider {

    override suspend fun getIssues(
        publicationId: String,
        page: Int,
        maxPages: Int,
        sort: String,
        timestamp: Long
    ): List<IssueItem> {
        // Every request is scoped to the newsstand currently stored in the library database.
        val currentNewsstandId = newsstandsDatabaseRepository.getCurrentNewsstand().id
        // page is passed as the offset and maxPages as the page size, so callers must supply
        // values in those units.
        // The list presenter passes the reader's id as timestamp; the list code is the filter.
        val issues = newsstandsService.getCompactList(
            account = timestamp.toInt(),
            newsstandId = currentNewsstandId.toString(),
            offset = page,
            limit = maxPages,
            sort = sort,
            filter = publicationId
        )
            .items.let { newsstandsConverter.transformCompactIssueList(it) }
        return issues
    }
}

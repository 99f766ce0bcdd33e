/*
 * Loads one page of issues for a category, picking the source by the current sorting. A sort other
 * than DefaultSort goes to the newsstand search with a sort string, and the result is mapped with
 * mapSearchPublications. DefaultSort asks the analytics tracker for category recommendations and
 * builds IssueItems from them. campaignCode, languageCode and categoryId come from the base
 * interactor. Set sorting before calling getIssues, because every call reads it. query, region and
 * timestamp are not used here.
 */
package com.calnovo.baseapplication.category.domain

import com.calnovo.baseapplication.category.domain.sort.IssueSort
import com.calnovo.baseapplication.category.domain.sort.IssueSort.DefaultSort
import com.calnovo.baseapplication.category.domain.sort.IssueSort.NameSort
import com.calnovo.baseapplication.category.domain.sort.IssueSort.RankSort
import com.calnovo.baseapplication.domain.mapper.mapSearchPublications
import com.calnovo.baseapplication.domain.FilterableIssueListInteractor
import com.calnovo.baseapplication.issue.model.IssueItem
import javax.inject.Inject
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import analytics.tracking.AnalyticsTracker

class CategoryIssueListInteractor @Inject constructor(
    private val newsstandsService: NewsstandApi,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val recommendationsRepository: AnalyticsTracker
) : FilterableIssueListInteractor(newsstandsService, newsstandsDatabaseRepository) {

    /**
     * Starts as RankSort, so the search branch is used until a caller switches to DefaultSort.
     */
    var sorting: IssueSort = RankSort

    override suspend fun getIssues(
        query: String,
        page: Int,
        pageSize: Int,
        region: String,
        timestamp: Long
    ): List<IssueItem> {
        // Read on every call, in both branches, though only the search branch uses it.
        val newsstandId = newsstandsDatabaseRepository.getCurrentNewsstand().id

        return if (sorting !is DefaultSort) {
            mapSearchPublications(
                newsstandsService.searchPublications(
                    newsstandId, page, pageSize, sort = sorting.toNewsstandsSort(),
                    campaignCode = campaignCode, locale = languageCode, categoryId = categoryId
                )
            )
        } else {
            // Default sorting is served by category recommendations instead of the newsstand search
            recommendationsRepository.getIssueRecommendations(
                assetId = categoryId ?: 0,
                pageType = "W_CATEGORY",
                page = page,
                limit = pageSize
            ).map {
                // Recommendation fields are copied one to one; publicationId is converted with
                // toInt to fit IssueItem.
                IssueItem(
                    issueId = it.id,
                    publicationId = it.publicationId.toInt(),
                    issueName = it.name,
                    coverImage = it.coverImage,
                    publicationName = it.publicationName,
                    recommendationId = it.recommendationId
                )
            }
        }
    }

    /**
     * Exhaustive over the sealed class, so adding a new IssueSort subclass requires a case here.
     * The null for DefaultSort is never sent by getIssues, since that sort takes the
     * recommendations branch.
     */
    internal fun IssueSort.toNewsstandsSort(): String? {
        return when (this) {
            RankSort -> "rank,-relevance"
            DefaultSort -> null
            NameSort -> "-relevance,name"
        }
    }

}

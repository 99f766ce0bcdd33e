/*
 * Loads an issue's Toc by reading the current newsstand's id from the local store, requesting the
 * Toc from the newsstand API, and mapping the response with IssueTocMapper. The two tracking
 * methods do not depend on loading: each builds a SparseArray keyed by string resource ids and
 * hands it to the event tracker.
 */
package com.calnovo.baseapplication.issue.domain.toc

import android.util.SparseArray

import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi

import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.model.IssueTocInformation
import com.calnovo.baseapplication.issuetoc.mapper.IssueTocMapper

class TocListInteractorImpl(
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val newsstandsService: NewsstandApi,
    private val calnovoAnalyticsRepository: EventTracker
) : TocListInteractor {

    override suspend fun getIssueTocInformationList(issueId: Int): IssueTocInformation {
        // The constant 100 is sent as the page argument on every call, so no other page value is
        // ever requested here.
        val page = 100
        // The newsstand is looked up on each call, so a change of current newsstand takes effect
        // on the next load.
        val newsstandId = newsstandsDatabaseRepository.getCurrentNewsstand().id
        val issueTocInformation = newsstandsService.getIssueToc(newsstandId, issueId, page)
        return IssueTocMapper.transformToIssueTocList(issueTocInformation)
    }

    override fun trackClick(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        listName: String,
        position: Int,
        sourceScreen: String
    ) {
        // Each call builds a fresh parameter set, converting the numeric ids to strings.
        val parameters = SparseArray<String>()
        parameters.put(R.string.an_param_publication_id, publicationId.toString())
        parameters.put(R.string.an_param_issue_id, issueId.toString())
        parameters.put(R.string.zsdk_an_param_article_id, articleId.toString())
        parameters.put(R.string.an_param_clicked_list_name, listName)
        parameters.put(R.string.an_param_source_screen, sourceScreen)

        calnovoAnalyticsRepository.trackClick(
            eventName = R.string.an_click_issue_profile_card,
            parameters = parameters
        )
    }

    override fun trackScreen(issueId: Int, publicationId: Int) {
        val parameters = SparseArray<String>()
        parameters.put(R.string.an_param_issue_id, issueId.toString())
        parameters.put(R.string.an_param_publication_id, publicationId.toString())

        calnovoAnalyticsRepository.trackScreen(
            R.string.an_shop,
            R.string.an_screen_issue_stories_list,
            parameters
        )
    }
}

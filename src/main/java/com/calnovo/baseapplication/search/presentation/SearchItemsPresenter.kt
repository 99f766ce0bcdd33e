/*
 * Runs a search through a supplied function reference and feeds loading, result and error states
 * to a generic results view, then tracks taps on the results. search stores the query and the
 * result count, which the click handlers and getResultsCount read later. A tap on an article opens
 * it through the issue reader in a background task, while a tap on a publication navigates
 * straight to the issue detail screen. Background work goes through runTask from TaskManager with
 * the injected dispatchers.
 */
package com.calnovo.baseapplication.search.presentation

import android.util.Log
import android.util.SparseArray
import android.view.View
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.search.ArticleSearchResultsView
import com.calnovo.baseapplication.search.SearchPresenter
import com.calnovo.baseapplication.search.SearchResultsView
import com.calnovo.baseapplication.tabs.StoryView
import com.calnovo.core.data.model.BundleBuilder
import com.calnovo.core.data.model.handleError
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import app.paywall.config.resources.ResourceProvider
import app.sharing.model.ShareOrigin
import kotlin.reflect.KFunction

class SearchItemsPresenter<T>(
    private val view: SearchResultsView<T>,
    private val searchItemsMethod: KFunction<List<T>>,
    private val navigator: AppNavigator,
    private val calnovoAnalyticsRepository: EventTracker,
    private val calnovoSdkInteractor: IssueReader,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val resourcesRepository: ResourceProvider
) : TaskManager(), SearchPresenter {

    /**
     * Last query passed to search; it is null until the first search and is sent as the keyword in
     * click tracking.
     */
    private var currentSearchString: String? = null
    /**
     * Size of the last successful result list; it is 0 before any search and is reset to 0 when a
     * search fails.
     */
    private var resultsCount = 0

    fun setResultsCount(resultsCount: Int) {
        this.resultsCount = resultsCount
    }

    override fun getResultsCount(): Int = resultsCount

    /**
     * The loading indicator is shown and the empty view hidden before the task starts, so both are
     * in place whatever the outcome.
     */
    override fun search(searchQuery: String) {
        currentSearchString = searchQuery
        view.showLoading()
        view.hideEmptyView()
        // searchItemsMethod must take a single String argument, since it is called with the query
        // alone; on error the count is set to 0 only after the view has been told of the error.
        runTask({
            // the search function reference is invoked as a suspend function
            (searchItemsMethod as suspend (String) -> List<T>)(searchQuery)
        }, onSuccess = { result: List<T> ->
            setResultsCount(result.size)
            view.hideLoading()
            view.showSearchResults(result)
            if (result.isEmpty() && view is ArticleSearchResultsView) {
                // An article results view with zero results also gets its article list shown, on
                // top of the empty list passed above; with 3 results this branch is skipped.
                view.showArticles()
            }
        }, onError = { error ->
            view.hideLoading()
            when (error) {
                is CalnovoException -> handleError(error,
                    { _, _ ->
                        view.onUnexpectedError()
                    },
                    view::onUnexpectedError,
                    view::onNetworkError
                )
                is CalnovoErrorType.NetworkError -> view.onNetworkError()
                else -> view.onUnexpectedError()
            }
            setResultsCount(0)
        }, dispatchers = coroutineDispatchers)
    }

    override fun articleClicked(
        item: StoryView,
        sourceScreen: String,
        position: Int,
        trackingListType: String
    ) {
        // The click is tracked before the article opens, so it is recorded even if opening fails;
        // the indicator is hidden in both task callbacks.
        view.showLoading()
        val trackingProperties = SparseArray<String>()
        // If no search has run yet, the keyword is stored here as null.
        trackingProperties.put(R.string.an_param_keyword, currentSearchString)
        trackingProperties.put(R.string.an_param_card_pos, position.toString())
        trackingProperties.put(R.string.an_param_result_type, trackingListType)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_search_results, trackingProperties)
        // Without a related issue no article can be opened, so the loading indicator shown above
        // is hidden again.
        item.relatedIssue?.let { relatedIssue ->
            runTask({
                calnovoSdkInteractor.openArticle(
                    issueId = relatedIssue.issueId,
                    articleId = item.id,
                    shareOrigin = ShareOrigin.SEARCH,
                    ctaSource =
                    resourcesRepository.getFormattedString(
                        R.string.an_param_article_counter_cta_source_explore_issue_search
                    )
                )
            }, onSuccess = {
                view.hideLoading()
            }, onError = { error ->
                view.hideLoading()
                when (error) {
                    is CalnovoErrorType.NetworkError -> view.onNetworkError()
                    else -> view.onUnexpectedError()
                }
                Log.e(SearchPresenterTags.TAG, "Unexpected error opening Article", error)
            }, dispatchers = coroutineDispatchers)
        }
        if (item.relatedIssue == null) view.hideLoading()
    }

    override fun publicationClicked(
        viewClicked: View,
        item: IssueItem,
        sourceScreen: String,
        position: Int,
        trackingListType: String
    ) {
        val trackingProperties = SparseArray<String>()
        // Unlike the article path, the keyword entry is left out entirely when no search has run.
        currentSearchString?.let { trackingProperties.put(R.string.an_param_keyword, it) }
        trackingProperties.put(R.string.an_param_card_pos, position.toString())
        trackingProperties.put(R.string.an_param_result_type, trackingListType)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_search_results, trackingProperties)
        // Publications open without a background task or loading indicator, passing the item and
        // the source screen as extras under fixed string keys.
        navigator.navigateToIssueDetail(
            viewClicked,
            BundleBuilder(
                "EXTRA_ISSUE_VIEW" to item,
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
            )
        )
    }
}

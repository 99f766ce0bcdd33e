/*
 * Loads the table-of-contents stories for an issue, maps them to TocStoryView, and pushes the
 * result to the view. Both loading calls do nothing unless the issue allows HTML. Filtered results
 * go to either the empty-search state or the list, and then a delayed search-tracking task is
 * scheduled. Errors are only logged, so the view keeps what it last showed.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.util.Log
import app.coroutine.CoroutineDispatchers
import app.coroutine.Task
import app.core.common.presentation.tasks.runTask
import com.calnovo.sdk.domain.interactor.TocInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.mapper.TocMapper
import kotlinx.coroutines.delay

private const val DELAY_TRACK = 3000L

private val TAG = TocPresenter::class.java.name

class TocPresenter(
    private val view: TocContract.View,
    private val tocInteractor: TocInteractor,
    private val mapper: TocMapper,
    private val coroutineDispatchers: CoroutineDispatchers
) : TocContract.ViewActions {

    /**
     * Holds the pending tracking task, so a newer search can cancel it.
     */
    private var trackingJob: Task? = null

    // Only the last search within the delay window gets tracked
    private fun trackSearchIfNeeded(issueInformation: IssueInformation, query: String, numOfResults: Int) {
        // Cancelling the earlier task means a result for "abc" followed one second later by "abcd"
        // tracks only "abcd", 3000 ms after its result arrives.
        trackingJob?.cancel()
        trackingJob = runTask(
            { delay(DELAY_TRACK) },
            onSuccess = {
                view.trackSearch(issueInformation, query, numOfResults)
            }
        )
    }

    override fun filterStories(issueInformation: IssueInformation, query: String) {
        if (issueInformation.isAllowHtml) {
            runTask(
                {
                    // The query is passed to the mapper as well as the interactor, so each mapped
                    // story is built with the search text.
                    tocInteractor.filterStories(issueInformation, query)
                        .map { mapper.mapToView(it, query) }
                },
                onSuccess = { stories ->
                    when (stories.isEmpty()) {
                        true -> view.showEmptySearch()
                        else -> view.showStories(stories)
                    }
                    trackSearchIfNeeded(issueInformation, query, stories.size)
                },
                onError = {
                    Log.e(TAG, "Something went wrong while trying to get story tables", it)
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Unlike filterStories, this always calls showStories, even for an empty list, and never
     * tracks a search.
     */
    override fun getStories(issueInformation: IssueInformation) {
        if (issueInformation.isAllowHtml) {
            runTask(
                {
                    tocInteractor.getTocStories(issueInformation).map { mapper.mapToView(it) }
                },
                onSuccess = { stories ->
                    view.showStories(stories)
                },
                onError = {
                    Log.e(TAG, "Something went wrong while trying to get story tables", it)
                },
                dispatchers = coroutineDispatchers
            )
        }
    }
}

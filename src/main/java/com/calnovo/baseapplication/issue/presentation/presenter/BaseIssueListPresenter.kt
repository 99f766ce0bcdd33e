/*
 * Loads a paged list of issues and manages the user's selection of them. getNextPageIssueList
 * fetches one page through the IssueListProvider as a TaskManager task. On success, showData
 * merges that page into the shared issueList and pushes it to the IssueListView, and only then
 * does nextPageNum advance. refresh resets paging to page 1. A regained connection triggers
 * refresh once registerService has added this presenter as a network listener. Selection lives in
 * each IssueItem's isSelected flag and drives the bulk-action controls whenever the view is also a
 * BulkableView.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.app.Application
import android.content.Context
import android.content.Intent
import com.sew.news.R
import com.calnovo.baseapplication.common.presentation.model.EmptyViewContents
import com.calnovo.baseapplication.domain.IssueListProvider
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.home.domain.service.HomeRefreshService
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.issue.presentation.view.custom.BulkablePresenter
import com.calnovo.baseapplication.issue.presentation.view.custom.BulkableView
import com.calnovo.baseapplication.magazine.contract.IssueListView
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.core.data.model.BundleBuilder
import app.connectivity.ConnectivityListener
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager

open class BaseIssueListPresenter(
    private val issueListContract: IssueListView,
    private val baseIssueListInteractor: IssueListProvider,
    private val navigator: AppNavigator,
    private val application: Application,
    private val connectivityServiceConnection: RefreshServiceConnection,
    private val coroutineDispatchers: CoroutineDispatchers
) : ConnectivityListener, TaskManager(), BulkablePresenter<IssueItem> {
    /**
     * Must be assigned before getNextPageIssueList or getEmptyViewContents runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var publicationListIdentifier: String
    protected var issueList: MutableList<IssueItem> = arrayListOf()
    /**
     * One-based number of the next page to request; the value 1 also tells showData to replace the
     * list instead of appending to it.
     */
    var nextPageNum: Int = 1
    var pageLimit: Int = 40

    /**
     * The value -1 means the total is unknown, so areMaximumIssuesReached never stops paging.
     */
    var maxIssuesCount: Int = -1
    var sortBy: String? = null
    var userId: Long = -1

    override fun onConnectionAvailable() {
        refresh()
    }

    override fun onConnectionLost() {
    }

    /**
     * nextPageNum is incremented only after showData, because showData reads it to choose between
     * replace and append; on error it is left unchanged, so a retry asks for the same page.
     */
    open fun getNextPageIssueList() {
        if (!areMaximumIssuesReached) {
            showLoadingDependingOn(nextPageNum)
            runTask(
                block = {
                    baseIssueListInteractor.getIssues(
                        publicationListIdentifier,
                        nextPageNum,
                        pageLimit,
                        sortBy.orEmpty(),
                        userId
                    )
                },
                onSuccess = {
                    showData(it)
                    nextPageNum++
                    if (dataSet.isNotEmpty()) (issueListContract as? BulkableView)?.updateEditMode(true)
                },
                onError = {
                    handleException(it)
                    hideProgress()
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Example: with 40 items loaded and nextPageNum at 2, a page of 10 grows the list to 50, and
     * addData receives startSize 40 so the view can tell where the new items start.
     */
    protected fun showData(issues: List<IssueItem>) {
        if (nextPageNum == 1) {
            issueList.clear()
            issueList.addAll(issues)
            issueListContract.showData(issueList)
        } else {
            val startSize: Int = issueList.size
            issueList.addAll(issues)
            issueListContract.addData(issueList, startSize)
        }
        hideProgress()
    }

    /**
     * Replaces the contents in place without notifying the view or touching nextPageNum.
     */
    fun setDataList(issueList: List<IssueItem>) {
        this.issueList.clear()
        this.issueList.addAll(issueList)
    }

    protected fun showLoadingDependingOn(nextPage: Int) {
        // A page number of 0 or below also counts as a refresh.
        if (nextPage <= 1) {
            issueListContract.showRefreshLoading()
        } else {
            issueListContract.showPaginationLoading()
        }
    }

    protected fun hideProgress() {
        issueListContract.hideLoading()
    }

    /**
     * isNetworkError decides the branch; every other failure is reported as unexpected.
     */
    protected fun handleException(exception: Throwable) {
        if (exception.isNetworkError()) {
            issueListContract.onNetworkError()
        } else {
            issueListContract.onUnexpectedError()
        }
    }

    open fun navigateToIssueDetail(
        view: Any,
        issue: IssueItem,
        sourceScreen: String
    ) {
        val bundleBuilder = BundleBuilder()
        bundleBuilder.put("EXTRA_ISSUE_VIEW", issue)
        bundleBuilder.put(
            "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE",
            sourceScreen
        )
        navigator.navigateToIssueDetail(view, bundleBuilder, false)
    }

    /**
     * Removes the selected items only from the local list; the view then redraws the whole list.
     */
    override fun deleteSelectedFollowed() {
        issueList.removeAll { it.isSelected }
        issueListContract.showData(issueList)
    }

    protected val areMaximumIssuesReached: Boolean
        get() = maxIssuesCount != -1 && (nextPageNum - 1) * pageLimit >= maxIssuesCount

    /**
     * Flips the first list element equal to issue, using the passed item's own flag. Select-all
     * turns on only when every item is selected.
     */
    open fun onItemClicked(issue: IssueItem) {
        val selectedIssue = issueList.firstOrNull { it == issue }
        selectedIssue?.isSelected = !issue.isSelected
        val isSelected = issueList.any { it.isSelected }
        with(issueListContract as? BulkableView) {
            this?.toggleBulkActions(isSelected)
            if (issueList.all { it.isSelected }) this?.toggleSelectAll(true) else this?.toggleSelectAll(false)
        }
        issueListContract.showData(issueList)
    }

    override fun toggleSelectAll(selected: Boolean) {
        // Pushes one flag to every item, so bulk actions simply follow that flag.
        issueList.forEach { it.isSelected = selected }
        (issueListContract as? BulkableView)?.toggleBulkActions(selected)
        issueListContract.showData(issueList)
    }

    override val bulkableTitle: String
        get() {
        // Example: 3 selected items produce my_lib_n_selected formatted with 3, while 0 produces
        // the selection hint.
        val count = issueList.filter { it.isSelected }.count()
        return if (count > 0) {
            application.getString(R.string.my_lib_n_selected, count)
        } else {
            application.getString(R.string.bulk_select_hint_issues)
        }
    }
    val dataSet: List<IssueItem>
        get() = issueList

    open fun getEmptyViewContents(): EmptyViewContents {
        // Only the literal "followed_publications" gets the favorites empty state; every other
        // identifier gets the generic error state, whose action reloads from page 1.
        return if (publicationListIdentifier == "followed_publications") {
            EmptyViewContents(
                R.string.favorites_list_empty_title,
                R.string.favorites_list_empty_message,
                R.string.favorites_list_empty_cta,
                R.drawable.empty_state_favorites,
                { navigator.navigateToHomeAndSelectSearchTab("") }
            )
        } else {
            EmptyViewContents(
                R.string.generic_error_title,
                null,
                null,
                R.drawable.empty_state_error_generic,
                { refresh() }
            )
        }
    }

    override val hasItemsSelected: Boolean
        get() = dataSet.any { it.isSelected }

    fun refresh() {
        // Because paging is reset first, the maximum check becomes 0 >= maxIssuesCount, which
        // blocks the request only when maxIssuesCount is 0.
        nextPageNum = 1
        getNextPageIssueList()
    }
    fun registerService() {
        // BIND_AUTO_CREATE creates the service if it is not running; the listener is added right
        // after the call, whatever bindService returns.
        application.bindService(
            Intent(application, HomeRefreshService::class.java),
            connectivityServiceConnection,
            Context.BIND_AUTO_CREATE
        )
        connectivityServiceConnection.addNetworkListener(this)
    }

    fun unregisterService() {
        // The bound flag guards unbinding and is cleared afterwards, so a second call skips
        // unbindService but still removes the listener.
        if (connectivityServiceConnection.bound) {
            application.unbindService(connectivityServiceConnection)
            connectivityServiceConnection.bound = false
        }
        connectivityServiceConnection.removeNetworkListener(this)
    }
}

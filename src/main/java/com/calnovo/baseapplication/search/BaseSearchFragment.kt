/*
 * Base fragment for search-result tabs. Subclasses supply injection, the adapter, the column
 * count, the title resources and the data, error and title callbacks, while this class runs the
 * staggered grid, titles, empty and error states, and retries. The current query is kept in the
 * fragment arguments under "EXTRA_QUERY_SEARCH", and performSearch only hands it to the presenter
 * once injection has happened. The presenter answers through SearchResultsView: showSearchResults
 * refills the shared list and sets the title, and the error callbacks clear the list and show an
 * error view whose retry reruns the stored query. Lifecycle order matters: onCreate injects,
 * onViewCreated loads the title strings, and onActivityCreated builds the list and replays the
 * stored query.
 */
package com.calnovo.baseapplication.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import f.k.d.c.ui.DialogUtils
import f.k.d.c.ui.hide
import f.k.d.c.ui.show
import com.sew.news.R
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.binding.FragmentSearchResultBinding
import com.calnovo.baseapplication.ui.issues.adapter.BaseListAdapter
import com.calnovo.core.presentation.view.SpacingItemDecoration
import javax.inject.Inject

/**
 * T is the item type that each tab shows and receives in onClick.
 */
abstract class BaseSearchFragment<T> : BaseBindingFragment<FragmentSearchResultBinding>(),
    SearchResultsView<T>, BaseListAdapter.OnItemClickListener<T> {

    @Inject
    override lateinit var presenter: SearchPresenter

    protected var adapter: BaseListAdapter<T>? = null
    private var resultsCount: Int = 0
    /**
     * This is null until the empty-state stub is first inflated, and that inflated view is reused
     * afterwards.
     */
    private var emptyView: View? = null
    /**
     * The same list instance is handed to getAdapter everywhere and mutated in place, so it is
     * cleared and refilled rather than reassigned.
     */
    private var dataSetList: MutableList<T> = mutableListOf()

    /**
     * Both titles stay empty strings until onViewCreated reads them from resources.
     */
    private var currentTitleLoading: String = ""
    private var currentTitleResults: String = ""

    /**
     * The last title sent to titleUpdated. It is saved under "title" and restored in onCreate.
     */
    var fragmentTitle: String? = null

    override var errorView: View?
        get() = unsafeBinding?.viewstubErrorViewSearchResult?.errorView
        set(value) {
        }

    protected abstract fun initializeInjector()

    /**
     * getAdapter is called during list setup, in setData and in clearList, each time with
     * dataSetList, and notifyDataSetChanged is called on what it returns.
     */
    protected abstract fun getAdapter(dataSetList: List<T>): BaseListAdapter<T>

    protected abstract val notifyDataChanged: () -> Unit

    protected abstract val notifyError: () -> Unit

    /**
     * This receives either the loading title or the results title formatted with the count.
     */
    protected abstract val titleUpdated: (title: String) -> Unit

    /**
     * The string is passed to String.format with the result count as its only argument; for
     * example, a "%d results" string with 5 results gives "5 results".
     */
    protected abstract val titleResultsResId: Int

    protected abstract val titleLoadingResId: Int

    protected abstract val columns: Int

    abstract override fun onClick(view: View, item: T, position: Int)

    /**
     * Replaces the whole arguments bundle, so the retry handlers and onActivityCreated read this
     * query back.
     */
    fun updateArguments(searchQuery: String) {
        arguments = Bundle().apply {
            putString("EXTRA_QUERY_SEARCH", searchQuery)
        }
    }

    fun setResultsCount(resultsCount: Int) {
        this.resultsCount = resultsCount
    }

    /**
     * Returns 0 before injection, so callers can ask at any time without hitting the lateinit
     * exception.
     */
    fun getResultsCount(): Int =
        if (::presenter.isInitialized) presenter.getResultsCount() else 0

    private fun initializeList() {
        withBinding {
            // This lays out a vertical staggered grid with `columns` spans.
            recyclerView.layoutManager = StaggeredGridLayoutManager(
                columns, RecyclerView.VERTICAL
            )
            recyclerView.context?.let { context ->
                recyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        context,
                        R.dimen.search_grid_item_margin
                    )
                )
            }
            recyclerView.adapter = getAdapter(dataSetList)
        }
    }

    private fun setData(results: List<T>) {
        // The list is cleared first, so an empty result leaves it empty.
        dataSetList.clear()
        if (results.isEmpty()) {
            showEmptyState()
        } else {
            dataSetList.addAll(results)
            removeEmptyState()
        }
        // The adapter is only notified while a context is attached. notifyDataChanged still fires
        // in every case.
        context?.let {
            getAdapter(dataSetList).notifyDataSetChanged()
        }
        notifyDataChanged.invoke()
    }

    /**
     * Hides the empty state view
     */
    private fun removeEmptyState() {
        if (emptyView != null) {
            hide(emptyView!!)
        }
    }

    /**
     * Updates the title and shows the empty state view
     */
    private fun showEmptyState() {
        withBinding {
            // An empty result shows the loading title, not a count of zero.
            titleUpdated.invoke(currentTitleLoading)
            // A stub still has a parent until it is inflated. Inflation removes it from the
            // hierarchy, so later calls take the else branch and re-show the cached view.
            if (viewstubEmtpySearchSearchResult.parent != null) {
                emptyView = viewstubEmtpySearchSearchResult.inflate()
            } else if (emptyView != null) {
                show(emptyView!!)
            }
        }
    }

    /**
     * Clears the dataSetList, refreshes the adapter and restores the loading title
     */
    internal fun clearList() {
        dataSetList.clear()
        // This is used by both error handlers and onDestroy, as well as directly as an internal
        // call, and it always restores the loading title.
        getAdapter(dataSetList).notifyDataSetChanged()
        titleUpdated.invoke(currentTitleLoading)
    }

    // region BaseView implementation

    override fun showLoading(visible: Boolean) {
        (activity as? AppCompatActivity)?.let {
            // The progress dialog needs an AppCompatActivity; with any other host, no dialog
            // appears.
            DialogUtils.showProgress(it, false)
        }
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.let {
            DialogUtils.dismissProgress(it)
        }
    }

    override fun onNetworkError() {
        withBinding {
            // Results are cleared before the error view appears, so stale items do not sit behind
            // it.
            clearList()
            if (isAdded) {
                showNetworkErrorView {
                    // The retry rereads the stored query. If no query is stored, it searches for
                    // an empty string.
                    val search: String = arguments?.getString("EXTRA_QUERY_SEARCH") ?: ""
                    performSearch(search)
                }
                notifyError.invoke()
            }
        }
    }

    override fun onUnexpectedError() {
        withBinding {
            clearList()
            if (isAdded) {
                showUnexpectedErrorView {
                    val search: String = arguments?.getString("EXTRA_QUERY_SEARCH") ?: ""
                    performSearch(search)
                }
                notifyError.invoke()
            }
        }
    }

    /**
     * This hides both the empty-state view and the error view.
     */
    override fun hideEmptyView() {
        if (emptyView != null) {
            hide(emptyView!!)
        }
        hideErrorView()
    }

    override fun showSearchResults(results: List<T>) {
        setData(results)

        // For example, 12 results with a "%d results" string give "12 results", while 0 results
        // fall back to the loading title.
        fragmentTitle =
            when {
                results.isEmpty() -> {
                    currentTitleLoading
                }
                else -> {
                    String.format(currentTitleResults, results.size)
                }
            }

        titleUpdated.invoke(fragmentTitle!!)
    }

    // endregion

    fun performSearch(searchString: String) {
        // Kept for the retry actions and for a tab that is not injected yet, which runs it once it is.
        updateArguments(searchString)
        // The query is stored in the arguments even when the presenter is not yet injected.
        if (::presenter.isInitialized) {
            presenter.search(searchString)
        }
    }

    // region LifeCycle handlers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onActivityCreated can replay a stored query.
        initializeInjector()
        savedInstanceState?.let {
            fragmentTitle = it.getString("title")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list and its adapter are built before the query is replayed, so the results have
        // somewhere to land.
        initializeList()
        // The first query reaches a tab before it is injected; the tab runs its last query now.
        arguments?.getString("EXTRA_QUERY_SEARCH")?.let { performSearch(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", fragmentTitle)
    }

    override fun onDestroy() {
        // Empties the shared list, notifies the adapter and drops this fragment's adapter
        // reference before the base class tears down.
        clearList()
        adapter = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both title strings are read with the view's context once the view exists.
        currentTitleLoading = view.context.getString(titleLoadingResId)
        currentTitleResults = view.context.getString(titleResultsResId)
    }

    // endregion
}

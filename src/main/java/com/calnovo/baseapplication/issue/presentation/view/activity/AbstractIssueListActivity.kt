/*
 * Base screen for a paged, pull-to-refresh grid of issue items, where a subclass supplies the
 * presenter that holds the data and the paging state. onCreate builds the injection component,
 * inflates the binding and toolbar, and passes the list identifier from the intent to the
 * presenter. It then wires the adapter and scroll listener and either restores a saved bundle or
 * requests the first page. The presenter reports back through the view callbacks (loading,
 * addData, showData, hideLoading, errors), and the isLoading flag those callbacks set gates
 * getNextIssueList. An optional FilterComponent, created only by enableFilterComponent, changes
 * the empty state and takes part in saving and restoring state, while clicks navigate through the
 * presenter and log analytics built from intent extras.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.base.presentation.custom.NpaGridLayoutManager
import com.calnovo.baseapplication.binding.ActivityIssueListBinding
import com.calnovo.baseapplication.injection.component.IssueActivityComponent
import com.calnovo.baseapplication.injection.component.IssuesListComponent
import com.calnovo.baseapplication.injection.factory.IssueListModule
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter
import com.calnovo.baseapplication.magazine.contract.IssueFilterView
import com.calnovo.baseapplication.magazine.contract.IssueListView
import com.calnovo.baseapplication.pagination.EndlessScrollListener
import com.calnovo.baseapplication.pagination.IssueListAdapter
import com.calnovo.core.presentation.view.SpacingItemDecoration
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.analytics.Analytics
import app.core.billing.factories.BillingModule
import f.k.d.c.ui.DialogUtils
import framework.kit.design.common.ui.GhostModeUtils
import java.lang.ref.WeakReference
import java.util.HashMap

abstract class AbstractIssueListActivity : ErrorViewActivity(), IssueListView,
    IssueListAdapter.IssueClickListener {

    /**
     * Nullable and filled in by initializeInjector; protected so subclasses can inject from it.
     */
    protected var component: IssuesListComponent? = null
    private var adapter: IssueListAdapter? = null
    private lateinit var layoutManager: NpaGridLayoutManager
    /**
     * Stays null unless a subclass calls enableFilterComponent, and its nullness decides which
     * empty view showEmptyErrorView draws.
     */
    private var filterComponent: FilterComponent? = null

    var isEditable: Boolean = true

    protected lateinit var issueListActivity: ActivityIssueListBinding

    /**
     * Set to true by showPaginationLoading and showRefreshLoading, and cleared only by
     * hideLoading. While it is true, getNextIssueList ignores calls, so repeated scroll events
     * cannot queue duplicate page requests.
     */
    private var isLoading: Boolean = false

    abstract override val presenter: BaseIssueListPresenter

    /**
     * The order matters: setupViews must inflate the lateinit binding before initializeList uses
     * it. initializePresenter must set publicationListIdentifier before initializeList passes it
     * to the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
        setupViews()
        initializePresenter()
        initializeList()
        // Paired with unregisterService in onDestroy.
        presenter.registerService()
        // On recreation the list comes back from the bundle instead of being fetched again.
        if (savedInstanceState != null) {
            restoreSavedState(savedInstanceState)
        } else {
            getNextIssueList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the screen view again.
        trackScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unregisterService()
    }

    open fun initializeInjector() {
        component = IssueActivityComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .issueModule(IssueListModule(this))
            .giapActivityModule(BillingModule(this))
            .build()
    }

    protected open fun initializePresenter() {
        // A missing extra becomes an empty identifier.
        val publicationsIdentifier = intent.getStringExtra("EXTRA_ISSUE_LIST_IDENTIFIER")
        presenter.apply {
            this.publicationListIdentifier = publicationsIdentifier ?: ""
        }
    }

    private fun initializeToolbar() {
        issueListActivity.toolbarIssueListId.toolbar.apply {
            attachToActivity(this@AbstractIssueListActivity)
            setBackNavigationEnabled(true)
            setTitleVisible(true)
            setTitle(intent.getStringExtra("EXTRA_LIST_TITLE").orEmpty())
            // Called last, so subclass overrides can change the defaults set above.
            configureToolbar(this)
        }
    }

    protected open fun configureToolbar(toolbar: CalnovoToolbar) = Unit

    private fun initializeList() {
        adapter = IssueListAdapter(this, this, presenter.publicationListIdentifier)
        // The column count comes from resources and can differ between configurations.
        val spanCount = resources.getInteger(R.integer.issues_columns)
        layoutManager = NpaGridLayoutManager(this, spanCount)
        issueListActivity.recyclerView.run {
            layoutManager = this@AbstractIssueListActivity.layoutManager
            addItemDecoration(SpacingItemDecoration(this@AbstractIssueListActivity, R.dimen.grid_item_margin))
            adapter = this@AbstractIssueListActivity.adapter
        }
        GhostModeUtils.setupGhostMode(issueListActivity.recyclerView)
        // Must run after layoutManager is assigned, because EndlessScrollListener is built with
        // it.
        setViewsListeners()
    }

    private fun isListEmpty() = presenter.dataSet.isEmpty()

    private fun refreshIssueList() = presenter.refresh()

    /**
     * Initial loads and refresh loads both take the refresh-loading path.
     */
    override fun showLoading(refresh: Boolean) {
        showRefreshLoading()
    }

    /**
     * Only marks the adapter as loading; unlike a refresh, it leaves the error view and ghost mode
     * alone.
     */
    override fun showPaginationLoading() {
        isLoading = true
        adapter?.isLoading = true
    }

    override fun showRefreshLoading() {
        isLoading = true
        hideErrorView()
        showGhostModeIfNecessary()
    }

    private fun restoreSavedState(savedInstanceState: Bundle) {
        // Reads the keys written by onSaveInstanceState, and the same list instance is handed to
        // both the presenter and the adapter.
        val publicationList: ArrayList<IssueItem> = savedInstanceState.getParcelableArrayList("EXTRA_ISSUE_LIST")
        presenter.setDataList(publicationList)
        adapter?.setDataSet(publicationList)
        // Restoring the page number lets the next scroll continue from where it stopped, instead
        // of from FIRST_PAGE.
        presenter.nextPageNum = savedInstanceState.getInt("EXTRA_ISSUE_LIST_PAGE")
        // Brings back the empty view without a network round trip.
        if (savedInstanceState.getBoolean("EXTRA_ISSUE_EMPTY_VIEW")) showEmptyErrorView()
        // Does nothing unless enableFilterComponent already ran during onCreate.
        filterComponent?.onRestoreSavedState(savedInstanceState)
    }

    override fun hideLoading() {
        isLoading = false
        val swipeRefreshLayout = issueListActivity.swipeRefreshLayout
        // Only a swipe-started refresh leaves the spinner on, so it is turned off only in that
        // case.
        when (swipeRefreshLayout.isRefreshing) {
            true -> swipeRefreshLayout.isRefreshing = false
            false -> Unit
        }
        adapter?.isLoading = false
        GhostModeUtils.hideGhostMode(issueListActivity.recyclerView)
    }

    protected open fun getNextIssueList() {
        if (!isLoading) {
            presenter.getNextPageIssueList()
        }
    }

    /**
     * Replaces the whole adapter data set, then notifies from the old size onward. For example,
     * with currentSize 20 and a 40-item list, it notifies 41 items starting at position 20.
     */
    override fun addData(issueViewList: List<IssueItem>, currentSize: Int) {
        adapter?.setDataSet(issueViewList)
        adapter?.notifyItemRangeChanged(
            currentSize,
            issueViewList.size + 1
        )
    }

    private fun setViewsListeners() {
        // Calls presenter.refresh directly, so the isLoading guard in getNextIssueList does not
        // apply here.
        issueListActivity.swipeRefreshLayout.setOnRefreshListener {
            refreshIssueList()
        }
        issueListActivity.recyclerView.addOnScrollListener(object :
            EndlessScrollListener(layoutManager) {
            // The page to load comes from the presenter's nextPageNum, not from this listener's
            // arguments.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                getNextIssueList()
            }
        })
    }

    private fun showGhostModeIfNecessary() {
        // Placeholders appear only while page 1 is the next page to load; later pages rely on the
        // adapter's loading flag instead.
        if (presenter.nextPageNum == FIRST_PAGE) {
            GhostModeUtils.showGhostMode(issueListActivity.recyclerView)
        }
    }

    private fun setupViews() {
        // Must come before anything else touches issueListActivity, since the property is
        // lateinit.
        issueListActivity = ActivityIssueListBinding.inflate(layoutInflater)
        setContentView(issueListActivity.root)
        issueListActivity.swipeRefreshLayout
            .setColorSchemeResources(R.color.colorAccent)
        initializeToolbar()
    }

    override fun onNetworkError() {
        // A full-screen error appears only when nothing is loaded; otherwise a snackbar keeps the
        // loaded items visible. Both offer a retry through getNextIssueList.
        when (isListEmpty()) {
            true -> showNetworkErrorView(
                issueListActivity.viewstubErrorView.errorView,
                clickListener = View.OnClickListener { getNextIssueList() }
            )
            false -> showSnackBar(getString(R.string.network_activity_no_connectivity))
        }
    }

    override fun onUnexpectedError() {
        when (isListEmpty()) {
            true -> showUnexpectedErrorView(
                issueListActivity.viewstubErrorView.errorView,
                clickListener = View.OnClickListener { getNextIssueList() }
            )
            false -> showSnackBar(getString(R.string.unexpected_error))
        }
    }

    private fun showSnackBar(message: String) {
        // The factory may return null, in which case no snackbar is shown.
        DialogUtils.createSnackBar(this,
            message,
            Snackbar.LENGTH_LONG,
            maxLines = resources.getInteger(R.integer.snackbar_max_lines),
            actionText = getString(R.string.retry),
            listener = View.OnClickListener { getNextIssueList() }
        )?.show()
    }

    /**
     * Replaces the data set; an empty result switches to the empty view.
     */
    override fun showData(issueList: List<IssueItem>) {
        hideErrorView()
        adapter?.setDataSet(issueList)
        filterComponent?.onShowData()
        when (issueList.isEmpty()) {
            true -> showEmptyErrorView()
            false -> Unit
        }
    }

    protected open fun showEmptyErrorView() {
        // Without a filter component, the presenter provides the empty-state texts, image and
        // action. With one, a fixed "no filter results" state appears, and its action clears the
        // filters.
        when (filterComponent) {
            null -> {
                val emptyViewContents = presenter.getEmptyViewContents()
                showErrorViewWith(
                    titleResId = emptyViewContents.title,
                    messageResId = emptyViewContents.message,
                    actionResId = emptyViewContents.buttonLabel,
                    imageResId = emptyViewContents.image,
                    containerView = issueListActivity.viewstubErrorView.errorView,
                    clickListener = View.OnClickListener { emptyViewContents.tryAgainBlock?.invoke() }
                )
            }
            else -> {
                showErrorViewWith(titleResId = R.string.filter_list_empty_results,
                    messageResId = null,
                    actionResId = R.string.filter_list_empty_results_cta,
                    imageResId = R.drawable.empty_state_filter_list,
                    containerView = issueListActivity.viewstubErrorView.errorView,
                    clickListener = {
                        filterComponent?.clearFilters()
                    })
            }
        }
    }

    protected fun enableFilterComponent(presenter: IssueFilterView) {
        // Holds the activity only through a WeakReference.
        filterComponent = FilterComponent(WeakReference(this), presenter,
            issueListActivity.toolbarIssueListId.toolbar)
    }

    protected fun setFiltersEnabled(enabled: Boolean) {
        filterComponent?.setFiltersEnabled(enabled)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the page number, the list and an empty flag under the keys that restoreSavedState
        // reads.
        outState.putInt("EXTRA_ISSUE_LIST_PAGE", presenter.nextPageNum)
        val issueList = presenter.dataSet
        outState.putParcelableArrayList(
            "EXTRA_ISSUE_LIST",
            issueList as ArrayList<out Parcelable?>
        )
        outState.putBoolean("EXTRA_ISSUE_EMPTY_VIEW", issueList.isEmpty())
        filterComponent?.onSaveInstanceState(outState)
    }

    override fun onClickIssueItem(
        view: View,
        issueView: IssueItem,
        issueListIdentifier: String,
        position: Int,
        issueId: String?
    ) {
        // Navigation happens before the click is logged.
        presenter.navigateToIssueDetail(view, issueView, sourceScreen)
        trackClick(issueView, issueListIdentifier, position, issueId)
    }

    override fun onLongClickIssueItem(
        view: View,
        issueView: IssueItem,
        issueListIdentifier: String,
        position: Int,
        issueId: String?
    ) {
        // does nothing
    }

    override fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    override fun showDeletedConfirmationMessage(publicationsDeleted: List<String>) {
        val message = when (publicationsDeleted.size) {
            1 -> getString(R.string.followpublication_favorites_removed, publicationsDeleted[0])
            else -> getString(R.string.followpublication_favorites_removed_multi)
        }

        DialogUtils.createSnackBar(this,
            message,
            Snackbar.LENGTH_LONG,
            maxLines = resources.getInteger(R.integer.snackbar_max_lines)
        )?.show()
    }

    override val sourceScreen: String
        get() = getString(R.string.an_value_open_issue_profile_source_screen_compact_list)

    /**
     * For request 1011, RESULT_OK is passed on as this activity's result. Codes 1000 and 1001
     * refresh the list and are passed on unchanged. All other request and result codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1011 -> when (resultCode) {
                Activity.RESULT_OK -> setResult(Activity.RESULT_OK)
                1000, 1001 -> {
                    presenter.refresh()
                    setResult(resultCode)
                }
            }
        }
    }

    /**
     * publicationId and issueId come from the item through toString, missing type and title extras
     * become empty strings, and the position is sent as text.
     */
    open fun trackClick(issueView: IssueItem, issueListIdentifier: String, position: Int, issueId: String?) {
        val publicationId = issueView.publicationId.toString()
        val currentIssueListId = issueView.issueId.toString()
        val listType = intent.getStringExtra("EXTRA_LIST_TYPE") ?: ""
        val listName = intent.getStringExtra("EXTRA_LIST_TITLE") ?: ""
        // View type 0 maps to the issue-list label and any other value to the publication-list
        // label, unlike trackScreen, which handles only 0 and 3.
        val sourceScreen = when(intent.getIntExtra("EXTRA_LIST_VIEW_TYPE_ID",0)){
            0 -> getString(R.string.an_issue_list)
            else -> getString(R.string.an_publication_list)
        }

        trackClickStorefrontCard(issueListIdentifier, publicationId, currentIssueListId, "$position",
            listType, listName, sourceScreen)
    }

    open fun trackClickStorefrontCard(
        listIdentifier: String?,
        publicationId: String,
        issueId: String,
        position: String,
        listType: String,
        listName: String,
        sourceScreen: String
    ) {
        // Parameter keys come from string resources, and a null listIdentifier is sent as an empty
        // string.
        val params = HashMap<String, String>()
        params[getString(R.string.an_param_publication_id)] = publicationId
        params[getString(R.string.an_param_list_id)] = listIdentifier ?: ""
        params[getString(R.string.an_param_issue_id)] = issueId
        params[getString(R.string.an_param_clicked_card_position)] = position
        params[getString(R.string.an_param_clicked_list_name)] = listName
        params[getString(R.string.an_param_clicked_card_type)] = listType
        params[getString(R.string.an_param_source_screen)] = sourceScreen

        with(getString(R.string.an_click_storefront_card)) {
            Analytics.logEvent(this, params)
        }
    }

    open fun trackScreen(vararg params: String) {
        val screenParams = HashMap<String, String>()
        screenParams[getString(R.string.an_param_list_id)] = presenter.publicationListIdentifier
        // Only view types 0 and 3 log a shop screen; any other value logs nothing here.
        when (intent.getIntExtra("EXTRA_LIST_VIEW_TYPE_ID", 0)) {
            0 -> with(getString(R.string.an_issue_list)) { Analytics.logScreen(
                getString(R.string.an_shop), this, screenParams) }
            3 -> with(getString(R.string.an_publication_list)) { Analytics.logScreen(
                getString(R.string.an_shop), this, screenParams) }
        }

        // This logs in addition to the event above, and only when the list is
        // "followed_publications" and the profile flag extra is true.
        if (intent.getStringExtra("EXTRA_ISSUE_LIST_IDENTIFIER") == "followed_publications"
            && intent.getBooleanExtra("EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE", false)
        ) {
            with(getString(R.string.an_screen_profile_favorites)) {
                Analytics.logScreen(getString(R.string.an_more), this, screenParams)
            }
        }
    }

    companion object {
        /**
         * Compared with the presenter's nextPageNum to decide whether ghost-mode placeholders are
         * shown.
         */
        private const val FIRST_PAGE = 1
    }
}

/*
 * Shows an issue's table of contents as a staggered grid of stories, with pull-to-refresh and a
 * retry error view. onCreate sets up the view binding, injects the presenter and reads the issue
 * and publication ids from the intent. It then asks the presenter for the list, and the presenter
 * answers through the TocListView callbacks, which fill dataSet and notify the adapter. Network
 * and unexpected errors both clear the list and show an error view; its retry, like a refresh
 * swipe, calls loadIssues again. Story taps go to the presenter with both ids and the analytics
 * strings.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivityTocListBinding
import com.calnovo.baseapplication.injection.component.TocListComponentImpl
import com.calnovo.baseapplication.injection.factory.TocListModule
import com.calnovo.baseapplication.model.IssueTocInformation
import com.calnovo.baseapplication.model.TocStoryEntity
import com.calnovo.baseapplication.magazine.contract.TocListView
import com.calnovo.baseapplication.magazine.contract.TocPresenter2 as TocPresenter
import com.calnovo.baseapplication.pagination.TocStoryAdapter
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment
import com.calnovo.core.presentation.view.SpacingItemDecoration
import com.calnovo.core.presentation.view.CalnovoToolbar
import f.k.d.c.ui.dismissProgress
import f.k.d.c.ui.hide
import f.k.d.c.ui.show
import f.k.d.c.ui.showProgress
import javax.inject.Inject

class TocListActivity : ErrorViewActivity(), TocListView, TocStoryAdapter.TocIssueClickListener {
  @Inject
  lateinit override var presenter: TocPresenter
  private lateinit var tocListActivity: ActivityTocListBinding
  private lateinit var toolbar: CalnovoToolbar
  private val dataSet = mutableListOf<TocStoryEntity>()
  /**
   * -1 marks a missing intent extra, and loadIssues treats it as an error instead of requesting
   * data.
   */
  private var issueId: Int = -1
  private var publicationId: Int = -1

  /**
   * Built lazily on first access in setupRecyclerView and given dataSet, which showTocList and
   * hideTocList edit in place before notifying it.
   */
  private val adapter: TocStoryAdapter by lazy {
    TocStoryAdapter(this, dataSet, this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    tocListActivity = ActivityTocListBinding.inflate(layoutInflater)
    setContentView(tocListActivity.root)
    // Injection has to run before any presenter use. getIntentParams has to run before loadIssues
    // and trackScreen, because both read issueId and publicationId.
    initializeInjector()
    getIntentParams()
    setupToolbar()
    setupRecyclerView()
    setupSwipeToRefresh()
    loadIssues()
    presenter.trackScreen(issueId, publicationId)
  }

  override fun hideLoading() {
    tocListActivity.recyclerView.show()
    tocListActivity.swipeRefreshLayout.isRefreshing = false
  }

  override fun hideProgressLoading() {
    dismissProgress()
  }

  fun initializeInjector() {
    TocListComponentImpl.builder()
        .applicationComponent(applicationComponent)
        .activityModule(activityModule)
        .tocListModule(TocListModule(this))
        .build()
        .inject(this)
  }

  override fun onNetworkError() {
    onError()
  }

  override fun onTocIssueClicked(view: View, issueToc: TocStoryEntity, position: Int) {
    val storiesScreen = getString(R.string.an_screen_issue_stories_list)
    val recentIssuesList = getString(R.string.an_list_recent_issues)
    presenter.openStory(publicationId, issueId, issueToc.id, recentIssuesList, position, storiesScreen)
  }

  override fun onUnexpectedError() {
    onError()
  }

  override fun showForbiddenDownloadError(issueId: Int, publicationId: Int) {
    ForbiddenDownloadDialogFragment.newInstance(issueId, publicationId)
        .show(supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
  }

  override fun showLoading(loading: Boolean) {
    tocListActivity.recyclerView.hide()
    tocListActivity.swipeRefreshLayout.isRefreshing = true
  }

  override fun showProgressLoading() {
    showProgress()
  }

  /**
   * Each result replaces the whole content, clear and then addAll, so repeated results never pile
   * up; a full data-set refresh follows.
   */
  override fun showTocList(issueTocInformationList: IssueTocInformation) {
    dataSet.apply {
      clear()
      addAll(issueTocInformationList.items as List<TocStoryEntity>)
    }
    adapter.notifyDataSetChanged()
  }

  private fun getIntentParams() {
    issueId = intent.getIntExtra("EXTRA_ISSUE_ID", -1)
    publicationId = intent.getIntExtra("EXTRA_PUBLICATION_ID", -1)
  }

  private fun hideTocList() {
    dataSet.clear()
    adapter.notifyDataSetChanged()
  }

  private fun loadIssues() {
    hideErrorView()
    // Example: an intent without EXTRA_ISSUE_ID leaves issueId at -1, so no request is made and
    // the error view appears. Its retry comes back here with the same id.
    when {
      issueId != -1 -> presenter.getIssueTocInformationList(issueId)
      else -> onUnexpectedError()
    }
  }

  private fun onError() {
    hideTocList()
    // The retry listener reloads through loadIssues, which first hides this error view.
    showNetworkErrorView(
        tocListActivity.viewstubErrorView.errorView,
        View.OnClickListener {
          loadIssues()
        }
    )
  }

  private fun setupRecyclerView() {
    tocListActivity.recyclerView.apply {
      // The column count comes from a resource integer, so it can differ per configuration.
      layoutManager =
          StaggeredGridLayoutManager(
              resources.getInteger(R.integer.articles_column_count),
              StaggeredGridLayoutManager.VERTICAL
          )
      addItemDecoration(SpacingItemDecoration(this@TocListActivity, R.dimen.grid_item_margin))
      adapter = this@TocListActivity.adapter
      show()
    }
  }

  private fun setupSwipeToRefresh() {
    tocListActivity.swipeRefreshLayout.apply {
      setColorSchemeResources(R.color.colorAccent)
      setOnRefreshListener {
        loadIssues()
      }
    }
  }

  private fun setupToolbar() {
    toolbar = findViewById(R.id.toolbar)
    toolbar.apply {
      attachToActivity(this@TocListActivity)
      setBackNavigationEnabled(true)
      setTitleVisible(true)
      setTitle(getString(R.string.in_this_issue_title))
    }
  }
}

/*
 * Lists the available newsstands, lets the user switch to another and reports the outcome with
 * snackbars or a full error view. The injected presenter drives everything: the activity asks it
 * to load, refresh, change or explore, and it calls back through the list view methods to show
 * loading, fill the list, report errors or confirm a change. The dataset list is shared with the
 * adapter and refilled in place, and onCreate must inject, inflate and build the views before the
 * first load starts.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivityInternationalStoreBinding
import com.calnovo.baseapplication.injection.component.InternationalStoresComponent
import com.calnovo.baseapplication.injection.factory.CategoriesModule2
import com.calnovo.baseapplication.library.presentation.contract.NewsstandListView
import com.calnovo.baseapplication.library.presentation.contract.NewsstandPresenter
import com.calnovo.baseapplication.navigation.adapters.InternationalStoresAdapter
import com.calnovo.baseapplication.navigation.adapters.InternationalStoresAdapter.OnNewsstandClickListener
import com.calnovo.baseapplication.library.presentation.view.model.NewsstandView
import f.k.d.c.ui.DialogUtils
import f.k.d.c.ui.ViewVisibilityUtils
import app.analytics.Analytics
import javax.inject.Inject

class InternationalStoresActivity : ErrorViewActivity(), NewsstandListView, OnNewsstandClickListener {
    /**
     * Set only by setupComponent, so nothing may touch the presenter before that call.
     */
    @Inject public override lateinit var presenter: NewsstandPresenter

    private lateinit var internationalStoresActivity: ActivityInternationalStoreBinding
    private lateinit var adapter: InternationalStoresAdapter
    /**
     * The adapter is given this same list, so loadNewsstands refills it in place instead of
     * assigning a new one.
     */
    private var dataset = ArrayList<NewsstandView>()

    private fun initRecyclerView() {
        // A fresh list is created here and handed to the adapter below, so any later replacement
        // of dataset would leave the adapter on the old list.
        dataset = ArrayList()
        adapter = InternationalStoresAdapter(this, dataset, 0, this)
        internationalStoresActivity.recyclerView.adapter = adapter
    }

    private fun initSwipeToRefresh() {
        internationalStoresActivity.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        // Pulling down delegates reloading to the presenter, which ends the spinner through
        // hideLoading.
        internationalStoresActivity.swipeRefreshLayout.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter.onSwipedToRefresh()
            }
        })
    }

    private fun setToolbar() {
        val toolbar = internationalStoresActivity.toolbarLayout.toolbar
        toolbar.attachToActivity(this)
        toolbar.setBackNavigationEnabled(true)
        toolbar.setTitleVisible(true)
        toolbar.setTitle(getString(R.string.title_activity_international_stores))
    }

    /**
     * Builds the dependency graph from the application component and activity module and injects
     * the presenter into this activity.
     */
    private fun setupComponent() {
        InternationalStoresComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .internationalStoreModule(CategoriesModule2(this))
                .build().inject(this)
    }

    override fun hideLoading() {
        internationalStoresActivity.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Shows the list and hides any error view, replaces all rows, marks the current newsstand and
     * redraws every row.
     */
    override fun loadNewsstands(newsstands: List<NewsstandView>, newsstandId: Int) {
        ViewVisibilityUtils.setVisible(internationalStoresActivity.recyclerView)
        hideErrorView()
        dataset.clear()
        dataset.addAll(newsstands)
        adapter.currentNewsstandId = newsstandId
        adapter.notifyDataSetChanged()
    }

    override fun onClickNewsstand(newsstandView: NewsstandView) {
        presenter.changeNewsstand(newsstandView)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection comes first because the later setup steps call the presenter.
        setupComponent()

        internationalStoresActivity = ActivityInternationalStoreBinding.inflate(layoutInflater)
        setContentView(internationalStoresActivity.root)

        setToolbar()
        initRecyclerView()
        initSwipeToRefresh()
        // Started only after the binding, adapter and swipe listener exist, since the presenter's
        // callbacks write to all of them.
        presenter.loadNewsstands()

        trackScreen()
    }

    override fun onNetworkError() {
        // childCount counts the rows on screen: with none, for example after a failed first load,
        // the whole list is replaced by an error view with a retry button; otherwise the rows stay
        // and a snackbar offers retry.
        if (internationalStoresActivity.recyclerView.childCount == 0) {
            ViewVisibilityUtils.setInvisible(internationalStoresActivity.recyclerView)
            showNetworkErrorView(internationalStoresActivity.viewstubErrorView.errorView, object : View.OnClickListener {
                override fun onClick(view: View) {
                    presenter.loadNewsstands()
                }
            })
        } else {
            // The !! throws NullPointerException if createSnackBar returns null.
            val snackBar = DialogUtils.createSnackBar(this, getString(R.string.network_error), Snackbar.LENGTH_LONG,
                    resources.getInteger(R.integer.snackbar_max_lines),
                    getString(R.string.retry), View.OnClickListener { presenter.loadNewsstands() })!!
            snackBar.show()
        }
    }

    override fun onUnexpectedError() {
        // Same choice as for network errors, with the unexpected-error view and message.
        if (internationalStoresActivity.recyclerView.childCount == 0) {
            ViewVisibilityUtils.setInvisible(internationalStoresActivity.recyclerView)
            showUnexpectedErrorView(internationalStoresActivity.viewstubErrorView.errorView,
                    object: View.OnClickListener {
                        override fun onClick(view: View) {
                            presenter.loadNewsstands()
                        }
                    }
            )
        } else {
            val snackBar = DialogUtils.createSnackBar(this, getString(R.string.unexpected_error), Snackbar.LENGTH_LONG,
                    resources.getInteger(R.integer.snackbar_max_lines),
                    getString(R.string.retry), View.OnClickListener { presenter.loadNewsstands() })!!
            snackBar.show()
        }
    }

    override fun showLoading(forceLoading: Boolean) {
        internationalStoresActivity.swipeRefreshLayout.isRefreshing = true
    }

    public override fun showNewsstandChangedMessage(currentNewsstandId: Int) {
        // The OK result lets the calling screen know the newsstand changed.
        setResult(Activity.RESULT_OK)
        val snackBar = DialogUtils.createSnackBar(this, getString(R.string.newsstand_changed_message), Snackbar.LENGTH_LONG,
                resources.getInteger(R.integer.snackbar_max_lines),
                getString(R.string.tab_title_explore), View.OnClickListener { presenter.onClickExplore() })!!
        snackBar.show()
        // Updates the highlighted newsstand before the adapter is reattached so the redraw shows
        // the new selection.
        adapter.currentNewsstandId = currentNewsstandId

        val currentAdapter = adapter
        // The position is read before detaching because reattaching the adapter rebuilds the rows
        // and loses the scroll offset.
        val firstCompletelyVisibleItemPos = (internationalStoresActivity.recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

        // re-init adapter
        internationalStoresActivity.recyclerView.adapter = null
        // Setting the adapter to null and back forces every row to be rebound with the new current
        // id.
        internationalStoresActivity.recyclerView.adapter = currentAdapter
        internationalStoresActivity.recyclerView.scrollToPosition(firstCompletelyVisibleItemPos)
    }

    fun trackScreen(vararg params: String) {
        // Logs the screen under two string resources; the params argument is not read.
        Analytics.logScreen(
                getString(R.string.an_more),
                getString(R.string.an_international_store))
    }
}

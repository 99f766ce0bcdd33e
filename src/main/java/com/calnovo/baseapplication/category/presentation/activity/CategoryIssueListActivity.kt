/*
 * Shows one category's issue list on top of the base list screen and adds a sort bottom sheet and
 * analytics tracking. The injector has to fill the lateinit presenter before initializePresenter
 * reads it; otherwise the access throws. The chosen sort lives in presenter.sortType. It is
 * written to the bundle under SORTING and read back on restore. Picks from the sheet arrive
 * through onSortSelected. In both of those paths the filter toggle is set from whether the sort
 * differs from IssueSort.DefaultSort.
 */
package com.calnovo.baseapplication.category.presentation.activity

import android.os.Bundle
import com.sew.news.R
import com.calnovo.baseapplication.category.domain.sort.IssueSort
import com.calnovo.baseapplication.issuelist.presenter.CategoryIssueListPresenter
import com.calnovo.baseapplication.issuelist.sortsheet.CategorySortBottomSheet
import com.calnovo.baseapplication.issue.presentation.view.activity.AbstractIssueListActivity
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.analytics.Analytics
import javax.inject.Inject

class CategoryIssueListActivity : AbstractIssueListActivity(), CalnovoToolbar.SortIconListener,
    CategorySortBottomSheet.SortSelectionListener {

    private companion object {
        const val SORTING = "SORTING"
    }

    @Inject
    override lateinit var presenter: CategoryIssueListPresenter

    /**
     * The sheet is found by tag on every access instead of being cached, so it is null when no
     * sheet is attached and it also finds a sheet the fragment manager restored after recreation.
     */
    private val sortBottomSheet
        get() = supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG) as? CategorySortBottomSheet

    override fun configureToolbar(toolbar: CalnovoToolbar) {
        toolbar.setSortVisible(true)
        toolbar.setOnSortIconListener(this)
    }

    override fun initializeInjector() {
        super.initializeInjector()
        component?.inject(this)
    }

    override fun initializePresenter() {
        super.initializePresenter()

        // getStringExtra returns null when the intent has no such extra, so categoryId can be
        // null.
        presenter.categoryId = intent.getStringExtra("EXTRA_ISSUE_LIST_IDENTIFIER")
        if (presenter.isCalnovoProject()) {
            enableFilterComponent(presenter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that survived recreation still needs this new activity instance as its listener,
        // or later selections would not reach it.
        sortBottomSheet?.setListener(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // On the first launch the key is absent, so the let block is skipped and the presenter
        // keeps its initial sort.
        savedInstanceState.getParcelable<IssueSort>(SORTING)?.let {
            presenter.sortType = it
            setFiltersEnabled(it != IssueSort.DefaultSort)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(SORTING, presenter.sortType)
    }

    override fun onSortClicked() {
        // The check stops repeated taps from stacking a second sheet on top of one that is already
        // shown.
        if (sortBottomSheet == null) {
            CategorySortBottomSheet.newInstance(presenter.sortType).also { sheet ->
                sheet.setListener(this)
            }.show(supportFragmentManager, CategorySortBottomSheet.TAG)
        }
    }

    override fun onSortSelected(sorting: IssueSort) {
        // The filter state is set before the sort is handed to the presenter.
        setFiltersEnabled(sorting != IssueSort.DefaultSort)
        presenter.applySorting(sorting)
    }

    override fun trackClick(issue: IssueItem, issueListIdentifier: String, position: Int, extra: String?) {
        val params: MutableMap<String, String> = HashMap()
        // All parameter keys come from string resources, and every value is turned into a string.
        params[getString(R.string.an_param_category_id)] = issueListIdentifier
        params[getString(R.string.an_param_issue_id)] = issue.issueId.toString()
        params[getString(R.string.an_param_category_clicked_card_position)] = position.toString()
        Analytics.logEvent(getString(R.string.an_click_category_issue_card), params)
    }

    override fun trackScreen(vararg params: String) {
        val analyticsLogParam: MutableMap<String, String> = HashMap()
        analyticsLogParam[getString(R.string.an_param_category_id)] = presenter.publicationListIdentifier
        Analytics.logScreen(getString(R.string.an_shop), getString(R.string.an_category_list), analyticsLogParam)
    }
}

/*
 * Issue list screen that injects its own presenter through the component prepared by the
 * superclass, then copies optional sort and user filters from the launching intent into that
 * presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import com.sew.news.R
import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter
import javax.inject.Inject

class IssuesListActivity : AbstractIssueListActivity() {
    @Inject override lateinit var presenter: BaseIssueListPresenter

    override fun initializeInjector() {
        super.initializeInjector()
        component?.apply {
            inject(this@IssuesListActivity)
        }
    }

    override fun initializePresenter() {
        super.initializePresenter()
        if (intent.hasExtra("EXTRA_SORT_BY")) {
            presenter.sortBy = intent.getStringExtra("EXTRA_SORT_BY")
        }
        // Without the extra, userId keeps its current value; with it, a value that cannot be read
        // as a long yields -1.
        if (intent.hasExtra("CONST_EXTRA_USER_ID")) {
            presenter.userId = intent.getLongExtra("CONST_EXTRA_USER_ID", -1)
        }
    }

    override val sourceScreen: String
        get() = getString(R.string.an_screen_profile_favorites)
}

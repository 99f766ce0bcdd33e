/*
 * Shows the issue list for a single campaign, taking the campaign code, list title and list type
 * from the launching intent's extras. The injected presenter receives the campaign code during
 * presenter setup, and the filter component is turned on only when the presenter's
 * isCalnovoProject check passes. The two tracking overrides log analytics events built from the
 * same extras plus the clicked item's data. Because presenter is lateinit, injection has to run
 * before initializePresenter, or reading it throws UninitializedPropertyAccessException.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import com.sew.news.R
import com.calnovo.baseapplication.issue.model.IssueItem as IssueView
import com.calnovo.baseapplication.issue.presentation.presenter.CampaignIssueListPresenter
import app.analytics.Analytics
import javax.inject.Inject

/**
 * List of issues for a given campaign activity.
 *
 */
class CampaignIssueListActivity : AbstractIssueListActivity() {

    @Inject
    override lateinit var presenter: CampaignIssueListPresenter

    override fun initializeInjector() {
        super.initializeInjector()
        // If component is null, nothing is injected and the presenter stays uninitialized until
        // something else sets it.
        component?.inject(this)
    }

    override fun initializePresenter() {
        super.initializePresenter()
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged.
        presenter.setCampaignCode(intent.getStringExtra(EXTRA_CAMPAIGN_CODE))

        if (presenter.isCalnovoProject()) {
            enableFilterComponent(presenter)
        }
    }

    /**
     * Every missing extra or publication name becomes an empty string, so each map value is
     * non-null; a position of 3 is sent as "3". All keys are read from string resources.
     */
    override fun trackClick(issueView: IssueView, issueListIdentifier: String, position: Int, source: String?) {
        val params = HashMap<String, String>()
        params[getString(R.string.an_param_clicked_list_name)] = intent.getStringExtra(EXTRA_LIST_TITLE) ?: ""
        params[getString(R.string.an_param_clicked_card_type)] = intent.getStringExtra(EXTRA_LIST_TYPE) ?: ""
        params[getString(R.string.an_param_banner_campaign_id)] = intent.getStringExtra(EXTRA_CAMPAIGN_CODE) ?: ""
        params[getString(R.string.an_param_clicked_card_position)] = position.toString()
        params[getString(R.string.an_param_list_id)] = issueListIdentifier
        params[getString(R.string.an_param_issue_id)] = issueView.issueId.toString()
        params[getString(R.string.an_param_publication_id)] = issueView.publicationId.toString()
        params[getString(R.string.an_param_publication_name)] = issueView.publicationName ?: ""
        Analytics.logEvent(getString(R.string.an_click_campaign_page_card), params)
    }

    /**
     * The screen event carries only the list title and campaign code; the vararg params are not
     * read.
     */
    override fun trackScreen(vararg params: String) {
        val screenParams = HashMap<String, String>()
        screenParams[getString(R.string.an_param_clicked_list_name)] = intent.getStringExtra(EXTRA_LIST_TITLE) ?: ""
        screenParams[getString(R.string.an_param_banner_campaign_id)] = intent.getStringExtra(EXTRA_CAMPAIGN_CODE) ?: ""
        Analytics.logEvent(getString(R.string.an_action_show_campaign_page), screenParams)
    }

    companion object {
        private const val EXTRA_CAMPAIGN_CODE = "EXTRA_CAMPAIGN_CODE"
        private const val EXTRA_LIST_TITLE = "EXTRA_LIST_TITLE"
        private const val EXTRA_LIST_TYPE = "EXTRA_LIST_TYPE"
    }
}

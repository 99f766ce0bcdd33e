/*
 * Shows a list of recommended issues. Each card click is logged to Analytics and also reported to
 * the presenter's recClickEvent together with the item's recommendation id and click source. The
 * lateinit presenter is injected in initializeInjector, so that call must come before any
 * tracking.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import app.analytics.Analytics
import com.sew.news.R
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.issue.presentation.presenter.RecommendationsIssueListPresenter
import javax.inject.Inject

class RecommendedIssuesListActivity : AbstractIssueListActivity() {

    @Inject
    override lateinit var presenter: RecommendationsIssueListPresenter

    /**
     * The recommendation id and click source reach only the presenter, not the Analytics map.
     */
    private fun trackClickIssueProfileCard(publicationId: String, issueId: String, recommendationId: String,
                                           cardPosition: String, listName: String, sourceScreen: String,
                                           clickSource: String) {
        val metricsMap = HashMap<String, String>()
        metricsMap[getString(R.string.an_param_publication_id)] = publicationId
        metricsMap[getString(R.string.an_param_issue_id)] = issueId
        metricsMap[getString(R.string.an_param_clicked_card_position)] = cardPosition
        metricsMap[getString(R.string.an_param_clicked_list_name)] = listName
        metricsMap[getString(R.string.an_param_source_screen)] = sourceScreen

        Analytics.logEvent(getString(R.string.an_click_issue_profile_card), metricsMap)
        // The publication id string is parsed back to an Int here, and toInt throws
        // NumberFormatException if it is not a decimal integer.
        presenter.recClickEvent(clickSource, publicationId.toInt(), recommendationId)
    }

    override fun initializeInjector() {
        super.initializeInjector()
        component?.inject(this)
    }

    override fun trackClick(issueView: IssueItem, issueListIdentifier: String, position: Int, clickSource: String?) {
        val pubId = issueView.publicationId.toString()
        val issueId = issueView.issueId.toString()
        val recommendationId = issueView.recommendationId
        val cardPosition = position.toString()
        // This list has no list name or source screen, so both are sent as blank values.
        val listName = ""
        val sourceScreen = ""
        // orEmpty turns a null recommendationId or clickSource into an empty string before they
        // are passed on.
        trackClickIssueProfileCard(pubId, issueId, recommendationId.orEmpty(), cardPosition, listName, sourceScreen, clickSource.orEmpty())
    }

    override fun trackScreen(vararg params: String) {
        val metricsMap = HashMap<String, String>()
        metricsMap[getString(R.string.an_param_publication_id)] = presenter.publicationListIdentifier
    }
}

/*
 * Shows a publication's issue list and switches between back issues and special issues on the int
 * extra "EXTRA_ISSUE_CLASSIFICATION", which defaults to 0 when absent. The extra is read again in
 * each of getNextIssueList, trackClick and trackScreen, so all three always agree.
 * initializeInjector must run before any of them, because each reads the lateinit presenter, and
 * reading it before injection throws UninitializedPropertyAccessException. Clicks and screen views
 * go to Analytics under keys and names taken from string resources.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import app.analytics.Analytics
import com.sew.news.R
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.issue.presentation.presenter.IssueListPresenter
import javax.inject.Inject

class PublicationIssueListActivity : AbstractIssueListActivity() {

    @Inject
    override lateinit var presenter: IssueListPresenter

    /**
     * Puts the five values into one map keyed by localized resource strings and logs them as a
     * single click event.
     */
    private fun trackClickIssueProfileCard(publicationId: String, issueId: String, cardPosition: String,
                                           listName: String, sourceScreen: String) {
        val metricsMap = HashMap<String, String>()
        metricsMap[getString(R.string.an_param_publication_id)] = publicationId
        metricsMap[getString(R.string.an_param_issue_id)] = issueId
        metricsMap[getString(R.string.an_param_clicked_card_position)] = cardPosition
        metricsMap[getString(R.string.an_param_clicked_list_name)] = listName
        metricsMap[getString(R.string.an_param_source_screen)] = sourceScreen

        Analytics.logEvent(getString(R.string.an_click_issue_profile_card), metricsMap)
    }

    override fun getNextIssueList() {
        // The classification must be on the presenter before the base class fetches, so that the
        // fetch uses the right list.
        val classification = intent.getIntExtra("EXTRA_ISSUE_CLASSIFICATION", 0)
        presenter.classification = classification
        super.getNextIssueList()
    }

    override fun initializeInjector() {
        super.initializeInjector()
        // The component is nullable; when it is null nothing is injected and the presenter stays
        // uninitialized.
        component?.inject(this)
    }

    override fun trackClick(issueView: IssueItem, issueListIdentifier: String, position: Int, clickSource: String?) {
        val pubId = issueView.publicationId.toString()
        val issueId = issueView.issueId.toString()
        val cardPosition = position.toString()
        val classification = intent.getIntExtra("EXTRA_ISSUE_CLASSIFICATION", 0)
        // Any classification other than 0 or 1, for example 2, leaves both values blank, and the
        // event is still logged.
        var listName = ""
        var sourceScreen = ""
        // 0: back issues, 1: special issues
        when (classification) {
            0 -> {
                listName = getString(R.string.an_back_issue_list)
                sourceScreen = getString(R.string.an_screen_back_issues_list)
            }
            1 -> {
                listName = getString(R.string.an_special_issue_list)
                sourceScreen = getString(R.string.an_screen_special_issues_list)
            }
        }
        trackClickIssueProfileCard(pubId, issueId, cardPosition, listName, sourceScreen)
    }

    override fun trackScreen(vararg params: String) {
        val metricsMap = HashMap<String, String>()
        // The presenter's list identifier is sent under the publication id key.
        metricsMap[getString(R.string.an_param_publication_id)] = presenter.publicationListIdentifier
        val classification = intent.getIntExtra("EXTRA_ISSUE_CLASSIFICATION", 0)
        // 0: back issues, 1: special issues
        when (classification) {
            0 ->
                Analytics.logScreen(getString(R.string.an_shop),
                        getString(R.string.an_back_issue_list), metricsMap)
            1 ->
                Analytics.logScreen(getString(R.string.an_shop),
                        getString(R.string.an_special_issue_list), metricsMap)
        }
    }
}

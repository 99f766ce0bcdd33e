/*
 * Forwards issue-profile tracking calls to the IssueProfileTracker and category navigation to the
 * AppNavigator, passing every argument through unchanged and keeping no state of its own.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.magazine.contract.IssueCategoryTracker
import com.calnovo.baseapplication.domain.IssueProfileTracker
import com.calnovo.baseapplication.navigation.AppNavigator

class IssueMoreInfoPresenter(private val issueMoreInfoInteractor: IssueProfileTracker,
                             private val navigator: AppNavigator
) : IssueCategoryTracker {

    override fun trackEventClickCategoryIssueProfile(publicationId: String, issueId: String, categoryId: String) {
        issueMoreInfoInteractor.trackEventClickCategoryIssueProfile(publicationId, issueId, categoryId)
    }

    override fun trackScreen(publicationId: String, issueId: String) {
        issueMoreInfoInteractor.trackScreen(publicationId, issueId)
    }

    /**
     * Opens the issue list for the given category, with categoryTitle used as passed.
     */
    override fun navigateToIssueCategory(categoryId: Int, categoryTitle: String) {
        navigator.navigateToCategoryIssueList(categoryId, categoryTitle)
    }
}

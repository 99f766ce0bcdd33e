/*
 * Declares callbacks for tracking screen views, opening an issue category and tracking clicks on
 * category issues.
 */
package com.calnovo.baseapplication.magazine.contract

interface IssueCategoryTracker {

    fun trackScreen(screenName: String, screenClass: String)

    fun navigateToIssueCategory(categoryId: Int, categoryName: String)

    fun trackEventClickCategoryIssueProfile(publicationTitle: String, issueTitle: String, issuePositionInView: String)
}

/*
 * Analytics calls for the issue profile screen: category clicks and screen views.
 */
package com.calnovo.baseapplication.domain

interface IssueProfileTracker {
    fun trackEventClickCategoryIssueProfile(publicationId: String, issueId: String, categoryId: String)
    fun trackScreen(publicationId: String, issueId: String)
}

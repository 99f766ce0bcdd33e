/*
 * Reports issue profile analytics by collecting parameters in a SparseArray keyed by string
 * resource ids. Resource ids for the event, category and screen names are then passed to the event
 * tracker.
 */
package com.calnovo.baseapplication.domain

import android.util.SparseArray
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker

class IssueProfileTrackerImpl(private val calnovoAnalyticsRepository: EventTracker) : IssueProfileTracker {
    override fun trackEventClickCategoryIssueProfile(publicationId: String, issueId: String, categoryId: String) {
        // The initial capacity matches the three parameters put below.
        val params = SparseArray<String>(3).apply {
            put(R.string.an_param_issue_id, issueId)
            put(R.string.an_param_publication_id, publicationId)
            put(R.string.an_param_category_id, categoryId)
        }
        calnovoAnalyticsRepository.trackClick(R.string.an_click_category_issue_profile, params)
    }

    override fun trackScreen(
        publicationId: String,
        issueId: String
    ) {
        val params = SparseArray<String>(2).apply {
            put(R.string.an_param_issue_id, issueId)
            put(R.string.an_param_publication_id, publicationId)
        }
        // Screen views are filed under the shop category with the more-screen name resource.
        calnovoAnalyticsRepository.trackScreen(R.string.an_shop, R.string.an_more_screen, params)
    }
}

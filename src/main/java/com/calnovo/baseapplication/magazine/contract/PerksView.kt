/*
 * Contract for the perks view, which is Destroyable; it receives issue data either as ids with an
 * optional campaign code or as an issue plus its ValidationState.
 */
package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.SubscriptionInfo
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import f.k.d.c.tasks.Destroyable

internal interface PerksView: Destroyable {

    fun initializePresenter()

    fun load()

    fun setIssueData(publicationId: Int, issueId: Int?, campaignCode: String?)

    fun setIssueAndSubscription(issue: IssueDetailView, validationState: ValidationState)

    fun renderWithAycrView(aycrView: SubscriptionInfo)

    fun trackScreen()

    fun onClick()
}

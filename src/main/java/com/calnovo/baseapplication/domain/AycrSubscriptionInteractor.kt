/*
 * Declares what the subscription offer screen needs: mapping an issue view and its validation
 * state to SubscriptionInfo, perk text lists for regular and free-trial offers, analytics calls,
 * and whether store purchases are handled.
 */
package com.calnovo.baseapplication.domain

import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.SubscriptionInfo

interface AycrSubscriptionInteractor {

    fun mapIssueViewToAycrView(
        issueDetailView: IssueDetailView,
        subscriptionState: ValidationState
    ): SubscriptionInfo

    fun subscriptionPerks(): List<String>

    fun freeTrialPerks(period: String, price: String, perPeriod: String): List<String>

    fun trackScreen()

    fun trackClickAycrAccessBundle(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        isFreeTrial: Boolean
    )

    fun shouldHandleGooglePurchase(): Boolean
}

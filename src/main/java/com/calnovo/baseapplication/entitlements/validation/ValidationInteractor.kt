package com.calnovo.baseapplication.entitlements.validation

import app.issue.details.SubscriptionKind
import com.calnovo.baseapplication.issue.validation.access.IssueState
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState

/**
 * Entitlement checks for single issues and subscriptions. Single-issue checks need the publication
 * and issue IDs. Subscription checks also take the subscription kind, which picks the rule
 * applied.
 */
interface ValidationInteractor {

    /**
     * Checks entitlement state of a given issue
     */
    suspend fun getSingleIssueState(publicationId: Int, issueId: Int): IssueState

    /**
     * Checks if issue has entitlement
     */
    suspend fun hasAccessToSingleIssue(publicationId: Int, issueId: Int): Boolean

    /**
     * Checks subscription state of a given issue
     */
    suspend fun getSubscriptionState(
        kind: SubscriptionKind,
        publicationId: Int,
        issueId: Int,
        limit: Int? = null,
        force: Boolean = false
    ): ValidationState

    /**
     * Checks if issue has subscription entitlement
     */
    suspend fun hasAccessToSubscription(
        kind: SubscriptionKind,
        publicationId: Int,
        issueId: Int
    ): Boolean
}

/*
 * Extends the second subscription validation contract with a suspending bundle-status lookup and
 * an auto-renewable subscription check.
 */
package com.calnovo.baseapplication.issue.validation.subscription

import com.calnovo.services.model.response.BundleStatus

interface SubscriptionValidationInteractor: SubscriptionValidationInteractor2 {
    suspend fun getBundleStatuses(): List<BundleStatus>?
    suspend fun userHasAutoRenewableSubscriptions(): Boolean
}

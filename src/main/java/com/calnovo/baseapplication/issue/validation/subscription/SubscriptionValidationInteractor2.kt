/*
 * Common contract for asking whether the user's subscription covers a product, publication or
 * issue.
 */
package com.calnovo.baseapplication.issue.validation.subscription

interface SubscriptionValidationInteractor2 {
    suspend fun getSubscriptionState(
        productId: Int,
        publicationId: Int,
        issueId: Int? = null,
        checkDigital: Boolean = false
    ): ValidationState

    /**
     * issueId defaults to null, so callers may check at product or publication level.
     */
    suspend fun hasAccessToSubscription(
        productId: Int,
        publicationId: Int,
        issueId: Int? = null,
    ): Boolean
}

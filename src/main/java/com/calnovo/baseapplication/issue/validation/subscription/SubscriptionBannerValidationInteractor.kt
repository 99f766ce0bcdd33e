/*
 * Contract for checking whether the current user subscribes to a given product or publication.
 */
package com.calnovo.baseapplication.issue.validation.subscription

interface SubscriptionBannerValidationInteractor {
    suspend fun hasSubscriptionToProduct(productId: Int): Boolean
    suspend fun hasSubscriptionToPublication(publicationId: Int): Boolean
}

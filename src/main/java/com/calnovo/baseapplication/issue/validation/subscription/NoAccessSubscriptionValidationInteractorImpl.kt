/*
 * Interactor that answers every query with a fixed denial, making no network or preference
 * lookups.
 */
package com.calnovo.baseapplication.issue.validation.subscription

import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor

class NoAccessSubscriptionValidationInteractorImpl :
    UnknownSubscriptionValidationInteractor {

    /**
     * Computed on each read but always returns the same UnavailableState object.
     */
    val validationState: ValidationState
        get() = ValidationState.UnavailableState

    override suspend fun hasAccessToSubscription(
        productId: Int,
        publicationId: Int,
        issueId: Int?
    ): Boolean = false

    /**
     * Returns UnavailableState for any arguments, matching validationState.
     */
    override suspend fun getSubscriptionState(
        productId: Int,
        publicationId: Int,
        issueId: Int?,
        checkDigital: Boolean
    ): ValidationState = ValidationState.UnavailableState
}

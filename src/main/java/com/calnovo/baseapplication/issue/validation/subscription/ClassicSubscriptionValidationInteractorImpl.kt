/*
 * Decides subscription state by asking the subscription API for the logged-in account's
 * subscriptions to a product and looking for one whose status is 1, 2 or 6. Every negative
 * outcome, including a logged-out user, goes through getValidationState(), so a subclass changes
 * what "not subscribed" means by overriding that one method. The user id and login flag come from
 * the base class, which reads them from preferences.
 */
package com.calnovo.baseapplication.issue.validation.subscription

import app.network.api.SubscriptionApi
import app.paywall.config.user.UserPreferences

open class ClassicSubscriptionValidationInteractorImpl(
    private val fulfillmentService: SubscriptionApi,
    userManagerRepository: UserPreferences
) : SubscriptionValidationInteractorImpl2(userManagerRepository, fulfillmentService), SubscriptionInteractor,
    ClassicSubscriptionValidationInteractor {

    override fun getValidationState(): ValidationState = ValidationState.NotSubscribedState

    override suspend fun getSubscriptionState(
        productId: Int,
        publicationId: Int,
        issueId: Int?,
        checkDigital: Boolean
    ): ValidationState {
        if (!isUserLoggedIn) {
            return getValidationState()
        }
        // publicationId, issueId and checkDigital are ignored here; an empty list or one with no
        // matching status yields the fallback state.
        return when (fulfillmentService.getSubscriptionsByAccount(userId, productId).firstOrNull {
            with(it.status) { this == 1 || this == 2 || this == 6 }
        }) {
            null -> getValidationState()
            else -> ValidationState.SubscribedState
        }
    }
}

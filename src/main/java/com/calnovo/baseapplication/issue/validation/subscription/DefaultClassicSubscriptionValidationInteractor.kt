/*
 * Variant of the classic check whose negative outcome is LimitedState instead of
 * NotSubscribedState; the subscribed path inherited from the parent is unchanged.
 */
package com.calnovo.baseapplication.issue.validation.subscription

import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor
import app.network.api.SubscriptionApi
import app.paywall.config.user.UserPreferences

class DefaultClassicSubscriptionValidationInteractor(
    fulfillmentService: SubscriptionApi,
    userManagerRepository: UserPreferences
) : ClassicSubscriptionValidationInteractorImpl(fulfillmentService, userManagerRepository),
    ClassicSubscriptionValidationInteractor, TimeSubscriptionValidationInteractor {

    /**
     * Replaces the parent fallback, so a logged-out user, or one without a status 1, 2 or 6
     * subscription, gets LimitedState.
     */
    override fun getValidationState(): ValidationState = ValidationState.LimitedState
}

/*
 * Base class that reads the login flag and user id from preferences on every access and derives
 * the boolean access check from the subclass's state result. Subclasses supply
 * getSubscriptionState and the fallback getValidationState.
 */
package com.calnovo.baseapplication.issue.validation.subscription

import app.network.api.SubscriptionApi
import app.paywall.config.user.UserPreferences

abstract class SubscriptionValidationInteractorImpl2(
    private val userManagerRepository: UserPreferences,
    private val fulfillmentService: SubscriptionApi,
) : SubscriptionValidationInteractor2 {

    /**
     * Read from preferences on each access, so a login change between calls is seen.
     */
    protected val userId: Long
        get() = userManagerRepository.getUserId()

    protected val isUserLoggedIn: Boolean
        get() = userManagerRepository.isUserLogged()

    /**
     * Only SubscribedState counts as access; LimitedState, NotSubscribedState and any other state
     * give false. checkDigital is left at its default false.
     */
    override suspend fun hasAccessToSubscription(
        productId: Int,
        publicationId: Int,
        issueId: Int?
    ) = getSubscriptionState(
        productId = productId,
        publicationId = publicationId,
        issueId = issueId
    ) == ValidationState.SubscribedState

    abstract fun getValidationState(): ValidationState

    abstract override suspend fun getSubscriptionState(
        productId: Int,
        publicationId: Int,
        issueId: Int?,
        checkDigital: Boolean
    ): ValidationState
}

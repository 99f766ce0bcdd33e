/*
 * Answers the two checks for the logged-in user and returns false without any network call when
 * nobody is logged in. Product checks go to the access API and publication checks to the
 * subscription API, and each reads the user id from preferences at call time.
 */
package com.calnovo.baseapplication.issue.validation.subscription

import app.network.api.AccessApi
import app.network.api.SubscriptionApi
import app.paywall.config.user.UserPreferences
import com.calnovo.services.model.response.BundleStatus

open class SubscriptionBannerValidationInteractorImpl(
    private val fulfillmentService: SubscriptionApi,
    private val entitlementService: AccessApi,
    private val userManagerRepository: UserPreferences
) : SubscriptionBannerValidationInteractor {

    /**
     * productId is not passed on; the result is true if any access validation for the account is
     * ACTIVE, so an empty list gives false.
     */
    override suspend fun hasSubscriptionToProduct(productId: Int): Boolean =
        if (!userManagerRepository.isUserLogged()) false
        else entitlementService.fetchAccessValidations(
            accountId = userManagerRepository.getUserId()
        ).any { it.status == BundleStatus.ACTIVE }

    override suspend fun hasSubscriptionToPublication(publicationId: Int): Boolean =
        if (!userManagerRepository.isUserLogged()) false
        else fulfillmentService.getSubscriptionsByAccount(
            accountId = userManagerRepository.getUserId(),
            newsstandId = publicationId
        ).any { isStatusSubscribed(it.status) }

    /**
     * A null status counts as not subscribed; 1, 2 and 6 are the same codes the classic interactor
     * accepts.
     */
    private fun isStatusSubscribed(status: Int?): Boolean = status?.let {
        when (it) {
            1, 2, 6 -> true
            else -> false
        }
    } ?: false
}

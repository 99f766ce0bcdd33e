/*
 * Decides subscription status and purchase offers by querying the access, newsstand and
 * subscription APIs. Login status and the user id come from the inherited base class. Each server
 * call is made only for a logged-in user. getSubscriptionState checks its conditions in a fixed
 * priority order, so reordering them changes which offer wins.
 */
package com.calnovo.baseapplication.issue.validation.subscription

import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor
import app.network.api.AccessApi
import app.network.api.NewsstandApi
import app.network.api.SubscriptionApi
import app.paywall.config.user.UserPreferences
import com.calnovo.services.model.response.BundleStatus

class AccessSubscriptionValidationInteractorImpl(
    private val entitlementService: AccessApi,
    private val newsstandsService: NewsstandApi,
    private val fulfillmentService: SubscriptionApi,
    userManagerRepository: UserPreferences
): SubscriptionValidationInteractorImpl2(userManagerRepository,fulfillmentService),
        AccessSubscriptionValidationInteractor {

    /**
     * Returns null rather than an empty list when logged out, so callers can tell an absent user
     * from a user with no bundles.
     */
    override suspend fun getBundleStatuses(): List<BundleStatus>? = if (isUserLoggedIn) {
        entitlementService.accessValidation(userId)
                .map {
                    it.status
                }
    } else {
        null
    }

    override suspend fun userHasAutoRenewableSubscriptions(): Boolean {
        return if(isUserLoggedIn) {
            val issueSubscriptions = fulfillmentService.getIssueSubscriptions(userId)
            val activeSubscriptions = fulfillmentService.getActiveSubscriptions(userId)

            val isActiveBundle = getBundleStatuses()?.any {
                it == BundleStatus.ACTIVE
            } ?: false

            // Any one source is enough: an issue subscription, an active subscription or an ACTIVE
            // bundle.
            issueSubscriptions.isNotEmpty() || activeSubscriptions.isNotEmpty() || isActiveBundle
        } else {
            false
        }
    }

    override suspend fun getSubscriptionState(
        publicationId: Int,
        issueId: Int,
        eligibleCampaignId: Int?,
        hasValidPaymentMethod: Boolean
    ): ValidationState {
        // Anonymous users get no server lookup; a valid payment method offers a free trial,
        // otherwise a purchase.
        if (!isUserLoggedIn) {
            return if (hasValidPaymentMethod)
                ValidationState.AccessState(PurchaseAction.FreeTrial)
            else
                ValidationState.AccessState(PurchaseAction.Buy)
        }

        val entitlementResponse = newsstandsService.verifyEntitlement(
            userId,
            publicationId,
            issueId
        )

        // A null response leaves both lists null, so every check below fails and the result is
        // Buy.
        val validations = entitlementResponse?.accessValidations
        val eligibleCampaigns = entitlementResponse?.eligibleCampaigns

        if (validations?.map { it.status }?.any {
                it == BundleStatus.ACTIVE
            } == true) return ValidationState.SubscribedState


        // Example: validations [INACTIVE], with eligible campaign 7 and eligibleCampaignId 7,
        // gives FreeTrial rather than Renew, because this check runs first; a null
        // eligibleCampaignId never matches.
        if (eligibleCampaigns?.isNotEmpty() == true) {
            val campaignFound = eligibleCampaignId?.let { campaignId ->
                eligibleCampaigns.find { it.id == campaignId }
            }
            if (campaignFound != null)
                return ValidationState.AccessState(PurchaseAction.FreeTrial)
        }

        if (validations?.map { it.status }?.any {
                it == BundleStatus.INACTIVE
            } == true) {
            return ValidationState.AccessState(PurchaseAction.Renew)
        }

        return ValidationState.AccessState(PurchaseAction.Buy)
    }

    /**
     * Always offers Buy without calling any service.
     */
    override fun getValidationState(): ValidationState {
        return ValidationState.AccessState(PurchaseAction.Buy)
    }
}

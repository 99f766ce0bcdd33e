/*
 * Declares the purchase-tracking operations for single issues and subscriptions, both suspending,
 * plus a non-suspending call that clears the stored last-issue-to-purchase data.
 */
package com.calnovo.baseapplication.issue.domain.thankyou

import com.calnovo.services.model.PromotionType

interface ThankYouInteractor {
    suspend fun trackSingleIssuePurchase(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String,
        amount: Double,
        itemType: String,
        currencyCode: String
    )

    /**
     * numIssues arrives as a String here; the implementation converts it with toLong for the
     * transaction quantity.
     */
    suspend fun trackSubscriptionPurchase(
        publicationId: Int,
        publicationName: String,
        amount: Double,
        itemType: String,
        currencyCode: String,
        bannerCampaignId: String?,
        numIssues: String,
        promoOffer: PromotionType?
    )

    fun cleanUpLastIssueProfileToPurchaseData()
}

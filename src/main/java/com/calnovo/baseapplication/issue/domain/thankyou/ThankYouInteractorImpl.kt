/*
 * Tracks completed purchases by converting the paid amount with the first exchange rate the
 * payment API returns for the purchase currency, then sending two analytics actions and one
 * transaction through the event tracker. Both purchase paths run in the same order: fetch rates,
 * convert, build a SparseArray of parameters keyed by string resource ids, emit the type-specific
 * action, then the shared completion action, then the transaction. When no rate comes back, only
 * an error report is sent. Clearing the last issue to purchase goes straight to the user
 * preferences.
 */
package com.calnovo.baseapplication.issue.domain.thankyou

import android.util.SparseArray

import app.analytics.model.PurchaseItem
import app.network.api.PaymentApi
import app.paywall.config.user.UserPreferences

import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.logging.ErrorReporter
import com.calnovo.baseapplication.gigya.util.formatPrice
import com.calnovo.services.model.PromotionType

/**
 * All four collaborators are injected and the class keeps no state of its own, so each call
 * depends only on its arguments and the collaborators.
 */
class ThankYouInteractorImpl(
    private val commerceService: PaymentApi,
    private val calnovoAnalyticsRepository: EventTracker,
    private val userManagerRepository: UserPreferences,
    private val errorLogRepository: ErrorReporter
) : ThankYouInteractor {

    override fun cleanUpLastIssueProfileToPurchaseData() {
        userManagerRepository.clearLastIssueToPurchase()
    }

    override suspend fun trackSingleIssuePurchase(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String,
        amount: Double,
        itemType: String,
        currencyCode: String
    ) {
        // Rates are fetched on every call, with the purchase currency as the target; only the
        // first entry is ever read.
        val exchangedRateList = commerceService.getExchangeRates(targetCurrencyCode = currencyCode)
        if (exchangedRateList.isNotEmpty()) {
            // Converts by division, e.g. amount 10.0 with rate 2.0 gives 5.0; this converted
            // value, not the raw amount, feeds both the formatted price parameter and the
            // transaction.
            val amountInResellerCurrencyCode = exchangeAmount(exchangedRateList[0].exchangeRate, amount)
            val trackParameters = getTrackSinglePurchaseParams(
                issueId,
                issueName,
                publicationId,
                publicationName,
                amountInResellerCurrencyCode,
                currencyCode,
                itemType
            )
            // The same parameter set goes to both trackAction calls, so the two events share every
            // value, including the single timestamp taken while building it.
            calnovoAnalyticsRepository.trackAction(
                eventName = R.string.an_action_purchase_issue,
                parameters = trackParameters
            )
            calnovoAnalyticsRepository.trackAction(
                eventName = R.string.an_action_purchase_complete,
                parameters = trackParameters
            )
            // The transaction receives the unformatted converted Double and a fixed quantity of 1,
            // and identifies the item by issue name and id.
            calnovoAnalyticsRepository.trackTransaction(
                eventName = R.string.an_action_purchase_complete,
                purchaseItem = PurchaseItem(
                    issueName,
                    issueId.toString(),
                    amountInResellerCurrencyCode,
                    currencyCode,
                    itemType,
                    quantity = 1
                )
            )
        } else {
            // With an empty rate list nothing is tracked at all; the message carries the requested
            // currency code for diagnosis.
            errorLogRepository.sendError(
                tag = ThankYouLogTag.TAG,
                message = "Unable to get exchangedRateList. Target currency: $currencyCode"
            )
        }
    }

    override suspend fun trackSubscriptionPurchase(
        publicationId: Int,
        publicationName: String,
        amount: Double,
        itemType: String,
        currencyCode: String,
        bannerCampaignId: String?,
        numIssues: String,
        promoOffer: PromotionType?
    ) {
        val exchangedRateList = commerceService.getExchangeRates(targetCurrencyCode = currencyCode)
        if (exchangedRateList.isNotEmpty()) {
            val amountInResellerCurrencyCode = exchangeAmount(exchangedRateList[0].exchangeRate, amount)
            val trackparameters = getTrackSubscriptionParams(
                publicationId,
                publicationName,
                amountInResellerCurrencyCode,
                currencyCode,
                itemType,
                bannerCampaignId,
                numIssues,
                promoOffer
            )
            // The subscription action is sent first, then the shared completion action, both with
            // identical parameters.
            calnovoAnalyticsRepository.trackAction(
                eventName = R.string.an_action_purchase_subs,
                parameters = trackparameters
            )
            calnovoAnalyticsRepository.trackAction(
                eventName = R.string.an_action_purchase_complete,
                parameters = trackparameters
            )
            // The item is keyed by publication, not issue. numIssues must parse as a Long;
            // otherwise toLong throws NumberFormatException after both actions have already been
            // sent, so only the transaction is lost.
            calnovoAnalyticsRepository.trackTransaction(
                eventName = R.string.an_action_purchase_complete,
                purchaseItem = PurchaseItem(
                    publicationName,
                    publicationId.toString(),
                    amountInResellerCurrencyCode,
                    currencyCode,
                    itemType,
                    quantity = numIssues.toLong()
                )
            )
        } else {
            errorLogRepository.sendError(
                tag = ThankYouLogTag.TAG,
                message = "Unable to get exchangedRateList. Target currency: $currencyCode"
            )
        }
    }

    /**
     * Builds the single-issue parameter set; keys are string resource ids and every value is a
     * String.
     */
    private fun getTrackSinglePurchaseParams(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String,
        amount: Double,
        currencyCode: String,
        itemType: String
    ): SparseArray<String> {
        val formattedAmount = formatPrice(currencyCode, amount)
        return SparseArray<String>().apply {
            put(R.string.an_param_issue_id, issueId.toString())
            put(R.string.an_param_issue_name, issueName)
            put(R.string.an_param_publication_id, publicationId.toString())
            put(R.string.an_param_publication_name, publicationName)
            put(R.string.an_param_item_type, itemType)
            put(R.string.an_param_price, formattedAmount)
            put(R.string.an_param_timestamp, System.currentTimeMillis().toString())

            // -1L marks an absent device id; in that case the device id key is left out rather
            // than sent as -1.
            userManagerRepository.getZenithDeviceId().let { zenithDeviceId ->
                if (zenithDeviceId != -1L) {
                    put(R.string.an_param_device_id, zenithDeviceId.toString())
                }
            }
        }
    }

    /**
     * Compared with the single-issue builder, this drops the issue keys and adds the issue count,
     * a free-trial flag and an optional banner campaign id.
     */
    private fun getTrackSubscriptionParams(
        publicationId: Int,
        publicationName: String,
        amount: Double,
        currencyCode: String,
        itemType: String,
        bannerCampaignId: String?,
        numIssues: String,
        promoOffer: PromotionType?
    ): SparseArray<String> {
        val formattedAmount = formatPrice(currencyCode, amount)
        return SparseArray<String>().apply {
            put(R.string.an_param_publication_id, publicationId.toString())
            put(R.string.an_param_publication_name, publicationName)
            put(R.string.an_param_item_type, itemType)
            put(R.string.an_param_price, formattedAmount)
            put(R.string.an_param_timestamp, System.currentTimeMillis().toString())
            put(R.string.an_param_campaign_num_issues, numIssues)
            // The flag is always present: "true" only for a FreeTrialOffer, "false" for null or
            // any other promotion type.
            if (promoOffer is PromotionType.FreeTrialOffer) {
                put(R.string.an_param_free_trial, "true")
            } else {
                put(R.string.an_param_free_trial, "false")
            }
            // Null and empty campaign ids are both skipped, so the key appears only when the id
            // has characters.
            if (!bannerCampaignId.isNullOrEmpty()) {
                put(R.string.an_param_banner_campaign_id, bannerCampaignId)
            }

            userManagerRepository.getZenithDeviceId().let { zenithDeviceId ->
                if (zenithDeviceId != -1L) {
                    put(R.string.an_param_device_id, zenithDeviceId.toString())
                }
            }
        }
    }

    /**
     * Double division never throws: a 0.0 rate gives Infinity, or NaN when the amount is also 0.0,
     * and that value flows into the price and transaction.
     */
    private fun exchangeAmount(exchangeRate: Double, amount: Double): Double = (amount / exchangeRate)
}

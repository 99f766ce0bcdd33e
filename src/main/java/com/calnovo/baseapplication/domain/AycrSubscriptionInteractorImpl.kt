/*
 * Backs the subscription offer screen with string resources, remote configuration and an event
 * tracker, keeping no state between calls. mapIssueViewToAycrView reads the issue's default
 * subscription product and the validation state to build a SubscriptionInfo. The perk methods
 * split localized text into paragraphs, the tracking methods send fixed screen and event names,
 * and shouldHandleGooglePurchase reads the store flag.
 */
package com.calnovo.baseapplication.domain

import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.issue.MagazineProfileInteractorImpl
import com.calnovo.baseapplication.issue.validation.subscription.PurchaseAction
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.SubscriptionInfo

class AycrSubscriptionInteractorImpl(
    private val resources: ResourceProvider,
    private val configurationRepository: ConfigurationRepository,
    private val calnovoAnalyticsRepository: EventTracker
) : AycrSubscriptionInteractor {

    override fun mapIssueViewToAycrView(
        issueDetailView: IssueDetailView,
        subscriptionState: ValidationState
    ): SubscriptionInfo {
        // Either the subscription view or its product may be absent; both cases give termAmount 0
        // and the months fallback below.
        val product = issueDetailView.defaultSubscriptionView?.product
        val termAmount = product?.termAmount ?: 0
        // Unknown or missing term units fall back to months
        val period = when (product?.termUnits) {
            "month" -> resources.getQuantityString(R.plurals.months, termAmount)
            "year" -> resources.getQuantityString(R.plurals.years, termAmount)
            "week" -> resources.getQuantityString(R.plurals.weeks, termAmount)
            "day" -> resources.getQuantityString(R.plurals.days, termAmount)
            else -> resources.getQuantityString(R.plurals.months, termAmount)
        }
        // Throws ClassCastException unless subscriptionState is an AccessState, so callers must
        // pass only that subtype.
        val isFreeTrial =
            (subscriptionState as ValidationState.AccessState).typeBundle == PurchaseAction.FreeTrial
        // Combines the term length with its unit word: termAmount 3 with units "month" gives "3 "
        // followed by the months plural chosen for 3. The price text goes in the fourth field and
        // defaults to empty.
        val price = "$termAmount $period"
        return SubscriptionInfo(
            isFreeTrial,
            price,
            period,
            issueDetailView.defaultSubscriptionView?.priceText ?: "")
    }

    override fun subscriptionPerks(): List<String> {
        // Each paragraph separated by a blank line becomes one perk; text with no blank line
        // yields a single-element list.
        return resources.getFormattedString(R.string.aycr_subscription_page_description).split(
            "\n\n"
        )
    }

    override fun freeTrialPerks(
        period: String,
        price: String,
        perPeriod: String
    ): List<String> {
        // Same paragraph split as subscriptionPerks, applied after the three arguments are
        // formatted into the free-trial text.
        return resources.getFormattedString(
            R.string.aycr_subscription_page_description_free_trial,
            period,
            price,
            perPeriod
        ).split("\n\n")
    }

    override fun trackClickAycrAccessBundle(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        isFreeTrial: Boolean
    ) {
        val analyticsParams = mapOf(
            "PublicationId" to publicationId.toString(),
            "IssueId" to issueId.toString(),
            "PublicationName" to publicationName,
            "FreeTrialFlag" to isFreeTrial.toString(),
            "SourceScreen" to "IssueProfile",
            "ItemType" to "AccessBundle",
            "SubscriptionType" to MagazineProfileInteractorImpl.SubscriptionType.Access.name
        )
        calnovoAnalyticsRepository.trackEvent(
            "ClickPurchaseAccessBundleIssueProfile",
            analyticsParams
        )
        // The same parameter map is sent a second time under a general purchase-click event name.
        calnovoAnalyticsRepository.trackEvent(
            "ClickPurchase",
            analyticsParams
        )
    }

    override fun trackScreen() {
        calnovoAnalyticsRepository.trackScreen("Shop", "ScreenAYCRSubscriptionOffer")
    }

    override fun shouldHandleGooglePurchase(): Boolean {
        return configurationRepository.isStoreEnabled()
    }
}

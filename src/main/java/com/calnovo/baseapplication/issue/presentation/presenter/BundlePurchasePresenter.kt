/*
 * Finishes a bundle purchase. goToHome returns the user to the home shop tab. trackBundlePurchase
 * reports two analytics actions, each with its own freshly built parameter set, and then reports a
 * transaction built from the order's name, id, price, currency, type label and quantity.
 * getTrackSubscriptionParams builds those parameters as a SparseArray keyed by string resource
 * ids.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.SparseArray
import com.sew.news.R
import app.analytics.model.PurchaseItem
import app.paywall.config.resources.ResourceProvider
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.gigya.util.formatPrice
import com.calnovo.baseapplication.issue.model.BundleOrderResultView
import com.calnovo.baseapplication.magazine.contract.PurchaseView
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.services.model.PromotionType
import f.k.d.c.tasks.TaskManager

class BundlePurchasePresenter(
    private val navigator: AppNavigator,
    private val calnovoAnalyticsRepository: EventTracker,
    private val resourcesRepository: ResourceProvider
) : TaskManager(), PurchaseView {

    override fun goToHome() {
        navigator.navigateToHomeAndSelectShopTab(1010)
    }

    override fun trackBundlePurchase(order: BundleOrderResultView, type: PromotionType?) {
        // getTrackSubscriptionParams runs once per action, so the two timestamp values can differ
        // by a few milliseconds.
        calnovoAnalyticsRepository.trackAction(R.string.an_action_purchase_access_bundle, getTrackSubscriptionParams(order, type))
        calnovoAnalyticsRepository.trackAction(R.string.an_action_purchase_complete, getTrackSubscriptionParams(order, type))
        calnovoAnalyticsRepository.trackTransaction(
            R.string.an_action_purchase_complete, PurchaseItem(
                order.productName,
                order.productId.toString(),
                order.price,
                order.currency,
                resourcesRepository.getFormattedString(R.string.an_param_item_type_access_bundle),
                order.quantity.toLong())
        )
    }

    /**
     * The price is formatted with the order's own currency. The free-trial flag is "true" only for
     * a FreeTrialOffer, so a null type or any other promotion records "false". The timestamp is
     * the current epoch time in milliseconds, stored as text.
     */
    private fun getTrackSubscriptionParams(order: BundleOrderResultView, type: PromotionType?): SparseArray<String> {
        val price = order.currency.formatPrice(order.price)

        val params = SparseArray<String>()
        params.put(R.string.an_param_price, price)
        params.put(R.string.an_param_timestamp, System.currentTimeMillis().toString())

        if (type is PromotionType.FreeTrialOffer) {
            params.put(R.string.an_param_free_trial, "true")
        } else {
            params.put(R.string.an_param_free_trial, "false")
        }

        return params
    }
}

package com.calnovo.baseapplication.magazine.contract

import com.calnovo.baseapplication.issue.model.OrderResultView
import com.calnovo.services.model.PromotionType
import f.k.d.c.tasks.Destroyable

/**
 * Contract for the purchase result screen and its purchase tracking events; extends Destroyable,
 * so it must be released on destroy.
 */
interface PurchaseTrackingView : Destroyable {

    /**
     * Perform "Back to shop" interaction
     */
    fun clickOnBackToShopButton()

    /**
     * Perform "Read" interaction
     */
    fun clickOnReadButton()

    /**
     * Notifies the user that an error has occurred while trying to load the reader
     * @param error error thrown
     */
    fun onReaderOpenError(errorCode: Int, errorMessage: Int, error: Throwable)

    /**
     * Sets detail data of order result
     * @param orderDetail the [OrderResultView] detail
     */
    fun setOrderDetailData(orderDetail: OrderResultView)

    /**
     * Tracks a single issue purchase
     */
    fun trackSingleIssuePurchase(sku: String)

    /**
     * Notifies the purchase of an issue to adjust tracker adapters
     */
    fun trackBuyEventYusp(issueId: Int, publicationId: Int, price: Double, currency: String)

    /**
     * Notifies the purchase of an issue's subscription to adjust tracker adapters
     */
    fun trackSubscribeEventYusp(publicationId: Int, price: Double, currency: String, issueId: Int)

    /**
     * Tracks data of purchase
     */
    fun trackSubscriptionPurchase(sku: String, termId: String?, promotionType: PromotionType?)
}

package com.calnovo.baseapplication.magazine.contract

import f.k.d.c.tasks.Destroyable

/**
 * Checkout presenter contract covering pricing, coupons, payment profile and purchase.
 */
interface CheckoutPresenter : Destroyable {

    /**
     * Refreshes the displayed price; failures reach the view through showPriceError.
     */
    fun getUpdatedPrice()

    /**
     * Allows to perform a purchase action
     */
    fun onClickPurchaseButton()

    /**
     * Fetchs current user assigned payment profile
     */
    fun getPaymentProfile(forceRefresh: Boolean = false)

    /**
     * Starts editing the payment profile assigned to the user.
     */
    fun clickEditPaymentProfile()

    /**
     * couponCode is null when no coupon is applied to the purchase.
     */
    fun doPurchase(couponCode: String? = null)

    /**
     * Applies a given coupon
     */
    fun checkPriceWithCouponCode(couponCode: String)

    /**
     * Open Terms of Service in-app page
     */
    fun openTermsOfService()

    /**
     * Open Cancel Anytime web page
     */
    fun openCancelAnytime()
}

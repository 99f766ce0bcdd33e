/*
 * Declares the payment-methods presenter. It loads the profile and auto-renewable subscriptions,
 * tracks clicks, opens the update screen and deletes a method by id and name.
 */
package com.calnovo.baseapplication.payment.view

import f.k.d.c.tasks.Destroyable

interface PaymentMethodsPresenter : Destroyable {
    fun fetchUserPaymentProfile()
    fun fetchAutoRenewableSubscriptions()
    fun trackClickPaymentMethod(pathName: String, actionSource: String, actionLabel: String? = null)
    fun navigateToUpdatePaymentInfo(pathName: String, actionSource: String, actionTitle: String?)
    fun deletePaymentMethod(paymentMethodID: Long, paymentMethodName: String)
}

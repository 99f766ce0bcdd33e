/*
 * Holds constants for the add-payment-method screen: a log tag, three string keys and one numeric
 * error code.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

object AddPaymentMethodLog {

    internal val TAG = AddPaymentMethodActivity::class.java.simpleName
    const val PAYMENT_INFO_RESULT = "PAYMENT_INFO_RESULT"
    const val TRACK_ANALYTICS_ADD = "TRACK_ANALYTICS_ADD"
    const val TRACK_ANALYTICS_EDIT = "TRACK_ANALYTICS_EDIT"
    const val BRAINTREE_INCORRECT_CVV_ERROR: Int = 81707
}

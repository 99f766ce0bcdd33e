/*
 * Exposes the view's two-string error handler as a function value and passes both arguments
 * through in the same order.
 */
package com.calnovo.baseapplication.purchases.presentation.presenter

import com.calnovo.baseapplication.payment.view.PaymentInfoView

class OnErrorFunction(
    private val receiver: PaymentInfoView
) : (String, String) -> Unit {

    override fun invoke(p1: String, p2: String) {
        receiver.onError(p1, p2)
    }
}

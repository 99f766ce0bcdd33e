/*
 * Exposes the view's network error handler as a plain no-argument function value.
 */
package com.calnovo.baseapplication.purchases.presentation.presenter

import com.calnovo.baseapplication.payment.view.PaymentInfoView

class NetworkErrorFunction(
    private val receiver: PaymentInfoView
) : () -> Unit {

    override fun invoke() {
        receiver.onNetworkError()
    }
}

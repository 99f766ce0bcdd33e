/*
 * Adapts a one-argument currency callback to the three-argument success callback by putting the
 * payment profile's country and province codes ahead of the currency code.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.payment.profile.UserPaymentProfileView

class CurrencyCodeCallback(
    private val onSuccess: (String, String, String) -> Unit,
    private val paymentProfile: UserPaymentProfileView
) : Function1<String, Unit> {
    override fun invoke(currencyCode: String) {
        onSuccess(
            paymentProfile.countryCode,
            paymentProfile.provinceCode,
            currencyCode
        )
    }
}

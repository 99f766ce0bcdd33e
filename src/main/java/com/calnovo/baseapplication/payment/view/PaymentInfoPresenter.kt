/*
 * Declares what a payment-info screen asks of its presenter: adding a payment method, checking
 * whether PayPal or Braintree methods are supported, loading regions and expiry months, reading
 * the selected country and tracking clicks.
 */
package com.calnovo.baseapplication.payment.view

import com.braintreepayments.api.models.PaymentMethodNonce
import com.calnovo.baseapplication.payment.model.region.Region
import com.calnovo.baseapplication.payment.profile.PaymentInfoForm
import f.k.d.c.tasks.Destroyable

interface PaymentInfoPresenter : Destroyable {
    fun addPaymentMethod(
        paymentMethodNonce: PaymentMethodNonce?,
        paymentInfoForm: PaymentInfoForm,
        sourceScreen: String
    )
    fun isPaymentMethodPaypalSupported()
    fun isPaymentMethodBraintreeSupported()
    /**
     * This overload takes the nonce as a string plus device data, where the other takes a
     * PaymentMethodNonce object that may be null.
     */
    fun addPaymentMethod(
        nonce: String?,
        paymentInfoForm: PaymentInfoForm,
        deviceData: String,
        sourceScreen: String
    )
    fun fetchRegions()
    fun fetchExpirationMonths(monthNow: String, selectedYear: String?)
    fun fetchRegionsAlphaThree()
    fun getSelectedCountryCode(): String?
    fun trackClickPaymentMethod(pathName: String, actionSource: String, actionLabel: String)
    fun updateProvinceSelector(country: Region?)
}

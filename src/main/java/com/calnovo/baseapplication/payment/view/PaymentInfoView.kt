/*
 * Declares the screen side of adding or updating a payment method. The presenter reads the entered
 * form and selected positions from it. In return it pushes selector contents, which methods to
 * show, the Braintree token, the updated profile and errors.
 */
package com.calnovo.baseapplication.payment.view

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.models.PayPalAccountNonce
import com.calnovo.baseapplication.base.presentation.view.BaseView
import com.calnovo.baseapplication.payment.model.region.Region
import com.calnovo.baseapplication.payment.profile.PaymentInfoForm
import com.calnovo.baseapplication.payment.profile.UserPaymentProfileView

interface PaymentInfoView : BaseView {
    /**
     * The flag tells the view whether the chosen region is the US or Canada. payPalInfo defaults
     * to null, so callers without a PayPal nonce may leave it out.
     */
    fun getPaymentInfoFormView(isRegionUSorCanada: Boolean, payPalInfo: PayPalAccountNonce? = null): PaymentInfoForm
    fun showExpirationMonthSelector(monthsList: Array<String>, selected: Int)
    fun showExpirationYearSelector(yearsList: Array<String>)
    fun showCountrySelector(countries: Array<Region>)
    fun showProvincesSelector(countries: Array<Region>)
    /**
     * Receives the client token the Braintree SDK needs before a payment method can be collected;
     * null when no fragment could be made from it.
     */
    fun onBrainTreeTokenReceived(token: String): BraintreeFragment?
    fun updatePaypalInfo(payPalInfo: PayPalAccountNonce)
    fun getCountrySpinnerPositionSelected(): Int
    /**
     * Receives three-letter country codes mapped to selector positions, the same shape that
     * alphaThreeCountryCodes exposes.
     */
    fun onCountryAlphaThreeCodesReceived(countryCodesWithPositions: Map<String, Int>)
    val alphaThreeCountryCodes: Map<String, Int>?
    fun setCountrySelectorAtPosition(position: Int)
    fun showPaymentMethodPaypal()
    fun hidePaymentMethodPaypal()
    fun showPaymentMethodBraintree()
    fun hidePaymentMethodBraintree()
    fun showDifferentCountryOfIssuanceDialog()
    fun getSourceScreen(): String
    fun onPaymentMethodUpdated(paymentProfile: UserPaymentProfileView)
    fun setProvinceSelectorAtPosition(position: Int)
    fun setProvinceSelectorVisibility(isVisible: Boolean)
    /**
     * Returns a nullable region, so callers must handle a position that has none.
     */
    fun getRegionByPosition(position: Int): Region?
    fun onPaymentProfileReceived(paymentProfile: UserPaymentProfileView)
    fun hideLoading()
    fun onError(title: String, message: String)
    fun onNetworkError()
    fun onUnexpectedError()
}

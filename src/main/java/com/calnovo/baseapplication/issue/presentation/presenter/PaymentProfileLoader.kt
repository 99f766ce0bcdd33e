/*
 * Applies a loaded payment profile to the purchase presenter. It shows the profile, billing and
 * validation data, and it registers a callback. Once country, state and currency are known, that
 * callback refreshes product state and requests a payment token.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.issue.details.UserPaymentProfileDdo
import com.calnovo.baseapplication.domain.mapper.toUserPaymentProfileView

class PaymentProfileLoader(
    private val presenter: PurchaseConfirmationPresenter,
    private val updatePrice: Boolean
) : Function1<UserPaymentProfileDdo, Unit> {
    override fun invoke(ddo: UserPaymentProfileDdo) {
        val paymentProfile = ddo.toUserPaymentProfileView()

        presenter.addPaymentInfoToModel(userPaymentTokenView = paymentProfile) {
            countryCode: String, stateCode: String, currencyCode: String ->
            presenter.productPurchaseView = presenter.view.productPurchaseView

            // The country is stored before the price and product info steps below, so they see the
            // same country code.
            presenter.countryCode = countryCode

            // The price is recalculated only when updatePrice was set at construction, and always
            // before product info is shown.
            if (updatePrice) {
                presenter.updatePrice(countryCode = countryCode, provinceCode = stateCode)
            }
            presenter.showProductInfo(countryCode = countryCode)

            presenter.getUserPaymentToken(currencyCode = currencyCode)
        }

        presenter.showPaymentProfile(userPaymentToken = paymentProfile)
        presenter.showBillingInfo(userPaymentToken = paymentProfile)
        presenter.fillPaymentValidationData(paymentNonce = paymentProfile)
    }
}

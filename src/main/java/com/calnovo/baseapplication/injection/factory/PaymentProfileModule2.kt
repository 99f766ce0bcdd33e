/*
 * Supplies the payment-info storage interactor, built new on each call from the user preferences
 * the caller passes in; the class holds no state.
 */
package com.calnovo.baseapplication.injection.factory

import app.paywall.config.user.UserPreferences
import payments.interactors.PaymentInfoStorageInteractor
import payments.interactors.PaymentInfoStorageInteractorImpl

class PaymentProfileModule2 {
    fun providePaymentProfileMatchCountryInteractor(
        userManagerRepository: UserPreferences
    ): PaymentInfoStorageInteractor {
        return PaymentInfoStorageInteractorImpl(userManagerRepository)
    }
}

/*
 * Binds the interactor that matches a payment profile to a country, built from the newsstand API,
 * stored payment info and user preferences. PaymentModule's payment interactor consumes it.
 */
package com.calnovo.baseapplication.injection.factory

import app.network.api.NewsstandApi
import app.paywall.config.user.UserPreferences
import payments.interactors.PaymentInfoStorageInteractor
import payments.interactors.PaymentProfileMatchCountryInteractor
import payments.interactors.PaymentProfileMatchCountryInteractorImpl
import dagger.Module
import dagger.Provides

@Module
class PaymentProfileModule4 {

    /**
     * The module holds no state, and each request creates a new
     * PaymentProfileMatchCountryInteractorImpl.
     */
    @Provides
    fun providePaymentProfileMatchCountryInteractor(
        newsstandsService: NewsstandApi,
        paymentInfoStorageInteractor: PaymentInfoStorageInteractor,
        userManagerRepository: UserPreferences
    ): PaymentProfileMatchCountryInteractor =
            PaymentProfileMatchCountryInteractorImpl(newsstandsService,
                    paymentInfoStorageInteractor, userManagerRepository)
}

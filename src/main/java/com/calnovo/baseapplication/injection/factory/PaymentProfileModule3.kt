/*
 * Dagger module with one binding: a PaymentProfileMatchCountryInteractor built from the newsstand
 * API, stored payment info and user preferences, all resolved from the graph.
 */
package com.calnovo.baseapplication.injection.factory

import app.network.api.NewsstandApi
import payments.interactors.PaymentInfoStorageInteractor
import app.paywall.config.user.UserPreferences
import payments.interactors.PaymentProfileMatchCountryInteractor
import payments.interactors.PaymentProfileMatchCountryInteractorImpl
import dagger.Module
import dagger.Provides

@Module
class PaymentProfileModule3 {

    /**
     * Unscoped, so each injection of the interactor builds a fresh
     * PaymentProfileMatchCountryInteractorImpl.
     */
    @Provides
    fun providePaymentProfileMatchCountryInteractor(newsstandsService: NewsstandApi,
                                                    paymentInfoStorageInteractor: PaymentInfoStorageInteractor,
                                                    userManagerRepository: UserPreferences): PaymentProfileMatchCountryInteractor =
        PaymentProfileMatchCountryInteractorImpl(newsstandsService, paymentInfoStorageInteractor, userManagerRepository)
}

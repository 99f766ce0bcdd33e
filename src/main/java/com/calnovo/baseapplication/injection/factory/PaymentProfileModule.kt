/*
 * Binds PaymentInfoStorageInteractor to an implementation backed by UserPreferences. The binding
 * is unscoped, so each injection builds a new instance.
 */
package com.calnovo.baseapplication.injection.factory

import app.paywall.config.user.UserPreferences
import payments.interactors.PaymentInfoStorageInteractor
import payments.interactors.PaymentInfoStorageInteractorImpl
import dagger.Module
import dagger.Provides

@Module
class PaymentProfileModule {

    @Provides
    fun providePaymentProfileMatchCountryInteractor(
        userManagerRepository: UserPreferences
    ): PaymentInfoStorageInteractor =
        PaymentInfoStorageInteractorImpl(userManagerRepository)
}

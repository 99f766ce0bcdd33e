/*
 * Signs a user in, then, unless the store is enabled, writes payment location data to that user's
 * payment profile. The steps run strictly in order: sign-in, then saving country and state under
 * the stored user id, then reading the stored country code to decide on an override.
 */
package com.calnovo.baseapplication.user.domain.signin

import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import payments.interactors.PaymentCountryInfoInteractor
import payments.interactors.PaymentProfileMatchCountryInteractor

class SignInComposedInteractorImpl(
    private val signInInteractor: SignInInteractor,
    private val paymentCountryInfoInteractor: PaymentCountryInfoInteractor,
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
) : SignInComposedInteractor {
    override suspend fun signIn(
        email: String,
        password: String,
    ) {
        // An exception thrown here propagates and skips every payment step below.
        signInInteractor.signIn(email, password)

        // With the store enabled, sign-in has already finished and no payment-profile work is
        // done.
        if (configurationRepository.isStoreEnabled()) {
            return
        }

        paymentCountryInfoInteractor.saveCountryAndStateToUserPaymentProfile(
            profileId = userManagerRepository.getUserId(),
        )
        val countryCode = userManagerRepository.getPaymentProfileCountryCode()
        // An empty stored country code skips the country override, leaving only the saved country and
        // state.
        if (countryCode.isNotEmpty()) {
            paymentProfileMatchCountryInteractor.overridePaymentProfileMatchedCountry(
                countryCode = countryCode,
                provinceCode = userManagerRepository.getPaymentProfileStateCode(),
            )
        }
    }
}

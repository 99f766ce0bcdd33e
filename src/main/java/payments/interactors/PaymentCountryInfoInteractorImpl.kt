package payments.interactors

import app.issue.details.UserPaymentProfileDdo

/**
 * Implementation of [PaymentCountryInfoInteractor] that reads the payment profile through
 * AddPaymentMethodInteractor and stores its country and state through PaymentInfoStorageInteractor.
 */
class PaymentCountryInfoInteractorImpl(
    private val addPaymentMethodInteractor: AddPaymentMethodInteractor,
    private val paymentInfoStorageInteractor: PaymentInfoStorageInteractor
) : PaymentCountryInfoInteractor {

    /**
     * Retrieves the profile and, when it has a country code, persists its country and state.
     *
     * @param profileId The user payment profile ID to retrieve country/state from
     */
    override suspend fun saveCountryAndStateToUserPaymentProfile(profileId: Long) {
        // No profile or a null country code skips saving entirely, so a province code alone is
        // never stored.
        val userPaymentProfile: UserPaymentProfileDdo? = addPaymentMethodInteractor.getUserPaymentProfile(profileId)
        userPaymentProfile?.countryCode?.let { countryCode ->
            paymentInfoStorageInteractor.saveCountryAndState(countryCode, userPaymentProfile.provinceCode)
        }
    }
}

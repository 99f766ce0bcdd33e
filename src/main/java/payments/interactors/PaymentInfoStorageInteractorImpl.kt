package payments.interactors

import app.paywall.config.user.UserPreferences

/**
 * Implementation of [PaymentInfoStorageInteractor] that delegates persistence to UserPreferences.
 */
class PaymentInfoStorageInteractorImpl(private val userManagerRepository: UserPreferences) : PaymentInfoStorageInteractor {
    /**
     * Clears payment information by delegating to the preferences repository.
     */
    override suspend fun clearPaymentInfo() {
        // Clearing here empties the payment profile country and state stored in UserPreferences.
        userManagerRepository.clearPaymentProfileCountryAndState()
    }

    /**
     * Saves country and state information to storage.
     * Delegates persistence to the UserPreferences preferences repository.
     *
     * @param country The country code
     * @param state The state or province code
     * @return Always returns true
     */
    override suspend fun saveCountryAndState(country: String, state: String?): Boolean {
        // The result is true whenever savePaymentProfileCountryAndState returns without throwing,
        // so callers cannot use it to detect a failed save.
        userManagerRepository.savePaymentProfileCountryAndState(country, state.orEmpty())
        return true
    }
}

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
        // Clearing here refreshes the token through UserPreferences; no country or state is
        // removed by this call.
        userManagerRepository.refreshToken()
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
        // The result is true whenever saveCredentials returns without throwing, so callers cannot
        // use it to detect a failed save.
        userManagerRepository.saveCredentials(country, state.orEmpty())
        return true
    }
}

package payments.interactors

/**
 * Interface for managing payment-related country information.
 * Provides methods to save country and state data from the user's payment profile.
 */
interface PaymentCountryInfoInteractor {
    /**
     * Saves the country and state information from the payment profile.
     *
     * @param profileId The user payment profile ID that contains the country and state data
     */
    suspend fun saveCountryAndStateToUserPaymentProfile(profileId: Long)
}

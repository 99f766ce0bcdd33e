package payments.interactors

/**
 * Interface for managing storage of user payment-related information.
 * Provides methods for saving and clearing payment data.
 */
interface PaymentInfoStorageInteractor {
    /**
     * Clears the stored payment information.
     */
    suspend fun clearPaymentInfo()

    /**
     * Saves the user's country and state/province information to storage.
     *
     * @param country The country code to save
     * @param state The state/province code to save (optional)
     * @return Boolean indicating whether the save was successful
     */
    suspend fun saveCountryAndState(country: String, state: String?): Boolean
}

package payments.interactors

/**
 * Interface for matching country and state with user payment profiles.
 */
interface PaymentProfileMatchCountryInteractor {
    /**
     * Looks up the payment profiles for the given country and saves the first profile's
     * country and province, or the given values when there is none or the lookup fails.
     *
     * @param countryCode The country code to look up and fall back to
     * @param provinceCode The province code to fall back to
     */
    suspend fun overridePaymentProfileMatchedCountry(countryCode: String, provinceCode: String?)

    /**
     * Saves the payment profile matched country and province if the country is not yet matched
     * and the country code is not empty.
     */
    suspend fun savePaymentProfileMatchedCountry(countryCode: String, provinceCode: String?)
}

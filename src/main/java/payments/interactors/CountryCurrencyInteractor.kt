package payments.interactors

interface CountryCurrencyInteractor {

    /**
     * For a logged-in user the result is a stored value, not a currency derived from the country.
     */
    suspend fun getCurrencyCode(currencyCode: String): String

    suspend fun getAssociatedCountryCurrency(countryCode: String, currencyCode: String): String

    /**
     * With a null argument the stored newsstand locale code is used.
     */
    fun getCountryCode(storedEmail: String? = null): String
}

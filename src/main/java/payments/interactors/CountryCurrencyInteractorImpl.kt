package payments.interactors

import app.network.api.NewsstandApi
import app.paywall.config.user.UserPreferences
import app.library.store.KeyValueStore

class CountryCurrencyInteractorImpl(
    private val newsstandsService: NewsstandApi,
    private val userManagerRepository: UserPreferences,
    private val projectConfigurationRepository: KeyValueStore,
) : CountryCurrencyInteractor {

    /**
     * Value stored for the logged-in user; the given code otherwise, or when none is stored
     */
    override suspend fun getCurrencyCode(countryCode: String): String {
        val paymentProfileCountryCode = userManagerRepository.getPaymentProfileCountryCode()
        // A logged-in user with an empty payment profile country code is treated as logged out and gets the given code
        // back.
        return if (!userManagerRepository.isUserLogged() ||
            paymentProfileCountryCode.isEmpty())
            return countryCode
        else projectConfigurationRepository.readValue(paymentProfileCountryCode) ?: countryCode
    }

    /**
     * Get the currency of the newsstand for the given country,
     * or the given currency code when the newsstand has none
     */
    override suspend fun getAssociatedCountryCurrency(countryCode: String, currencyCode: String): String {
        // The given currency code is used only when the newsstand reports none.
        return newsstandsService.getNewsstandInfo(countryCode)
            .currencyCode ?: currencyCode
    }

    // If the user is logged in, use the value from the user manager.
    // Otherwise, take the part after "_" of the given or the stored value
    override fun getCountryCode(storedEmail: String?): String {
        val paymentProfileCountryCode = userManagerRepository.getPaymentProfileCountryCode()
        return if (!userManagerRepository.isUserLogged() ||
            paymentProfileCountryCode.isEmpty()
        ) {
            // The given value takes priority over the stored newsstand locale code.
            val email: String = storedEmail ?: userManagerRepository.getNewsstandLocaleCode()
            if (email.contains("_")) {
                // Returns the second "_"-separated part, e.g. "a_b_c" gives "b"; trailing empty
                // parts are dropped first, so "a_" has one part and indexing it throws.
                email.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
            } else ""
        } else paymentProfileCountryCode
    }
}

package payments.interactors

import app.network.api.NewsstandApi
import app.paywall.config.user.UserPreferences

/**
 * Implementation of [PaymentProfileMatchCountryInteractor] that matches country and province
 * with payment profiles retrieved from the API and stores the result.
 */
class PaymentProfileMatchCountryInteractorImpl(
    private val newsstandsService: NewsstandApi,
    private val paymentInfoStorageInteractor: PaymentInfoStorageInteractor,
    private val userManagerRepository: UserPreferences
) : PaymentProfileMatchCountryInteractor {

    /**
     * Stores the country and province of the first payment profile from the API,
     * falling back to the given values when there is none or the call fails.
     *
     * @param countryCode The country code to look up and fall back to
     * @param provinceCode The province code to fall back to
     */
    override suspend fun overridePaymentProfileMatchedCountry(
        countryCode: String,
        provinceCode: String?
    ) {
        // Any Exception from the lookup falls back to the given values, so a save always happens;
        // only the storage call below can still fail.
        val resultData = try {
            val paymentProfiles = newsstandsService.getPaymentProfiles(countryCode)

            // Get the first result or fallback to original values
            if (paymentProfiles.isNotEmpty()) {
                // Only the first profile counts; a null country on it becomes an empty string
                // rather than the given countryCode, and its province replaces the given one even
                // when null.
                val profile = paymentProfiles.first()
                CountryData(
                    countryCode = profile.countryCode ?: "",
                    provinceCode = profile.provinceCode
                )
            } else {
                // Fallback to original values wrapped in CountryData
                CountryData(
                    countryCode = countryCode,
                    provinceCode = provinceCode
                )
            }
        } catch (e: Exception) {
            // On error, the original values are saved
            CountryData(
                countryCode = countryCode,
                provinceCode = provinceCode
            )
        }

        paymentInfoStorageInteractor.saveCountryAndState(
            resultData.countryCode,
            resultData.provinceCode
        )
    }

    /**
     * Saves the payment profile matched country and province if the country is not yet matched
     * and the country code is not empty.
     *
     * @param countryCode The country code to potentially override
     * @param provinceCode The province code to potentially override
     */
    override suspend fun savePaymentProfileMatchedCountry(countryCode: String, provinceCode: String?) {
        // An empty country code does nothing, so neither an API call nor setCountryMatched happens.
        if (countryCode.isNotEmpty()) {
            val isCountryMatched = userManagerRepository.isCountryMatched()
            if (!isCountryMatched) {
                // The override finishes before setCountryMatched runs, so the country is marked
                // matched only after the matched country and state have been saved.
                overridePaymentProfileMatchedCountry(countryCode, provinceCode)
                userManagerRepository.setCountryMatched()
            }
        }
    }
}

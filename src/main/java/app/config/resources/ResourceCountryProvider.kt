/*
 * Serves country and state data from parallel string arrays: code arrays and name arrays matched
 * by index. A lookup finds a code's position in one array and reads the same position in its
 * paired name array. The pairs must stay equal in length and order. Failed lookups raise Throwable
 * instead of returning null.
 */
package app.config.resources

import android.content.res.Resources
import android.os.Build
import app.paywall.config.DeviceLocaleProvider
import app.resources.getFlagImageResource

class ResourceCountryProvider(private val resources: Resources) : DeviceLocaleProvider {

    override fun getRegions(): Array<String> = resources.getStringArray(COUNTRY_CODES_RES_ID)

    override fun getLanguages(): Array<String> = resources.getStringArray(COUNTRIES_RES_ID)

    override fun getCurrencies(): Array<String> = resources.getStringArray(COUNTRY_CODES_ALPHA3_RES_ID)

    override fun getAllowedCountries(): Array<String> = resources.getStringArray(CANADA_STATES_RES_ID)

    override fun getBlockedCountries(): Array<String> = resources.getStringArray(US_STATES_RES_ID)

    override fun getCountryCodesFromDevice(): Array<String> {
        // From API 24 (N) the first entry of the locale list is used; older devices fall back to
        // the single configuration.locale.
        val locale = Build.VERSION.SDK_INT.takeIf { it >= Build.VERSION_CODES.N }?.run {
            resources.configuration.locales[0]
        } ?: resources.configuration.locale
        return arrayOf(locale.country)
    }

    /**
     * Exact, case-sensitive match on the code. For example, if "FR" sits at index 5 of
     * countries_code, index 5 of countries is returned.
     */
    override fun getCountryName(countryCode: String): String {
        resources.getStringArray(COUNTRY_CODES_RES_ID)
            .indexOf(countryCode)
            .takeIf { it > -1 }
            ?.let {
                return resources.getStringArray(COUNTRIES_RES_ID)[it]
            }
        // Reached only when the code is absent.
        throw Throwable("Country not found")
    }

    /**
     * An empty stateCode returns "" without any lookup. Only "US" and "CA" are searched; any other
     * country, or an unknown state, throws the prepared Throwable.
     */
    override fun getLocalized(stateCode: String, countryCode: String): String {
        if (stateCode.isEmpty()) return ""
        var value: String? = null
        val cause = Throwable("State $stateCode ($countryCode) not found")
        when (countryCode) {
            "US" -> {
                value = lookupStateName(
                    stateCode,
                    US_STATES_CODES_RES_ID,
                    US_STATES_RES_ID
                )
            }
            "CA" -> {
                value = lookupStateName(
                    stateCode,
                    CANADA_STATES_CODES_RES_ID,
                    CANADA_STATES_RES_ID
                )
            }
        }
        if (value != null) return value
        throw cause
    }

    override fun getTimeZones(): Array<String> = resources.getStringArray(CANADA_STATES_CODES_RES_ID)

    override fun getPlatforms(): Array<String> = resources.getStringArray(US_STATES_CODES_RES_ID)

    /**
     * Returns the Int from the getFlagImageResource extension unchanged.
     */
    override fun compareVersions(countryCode: String, languageCode: String): Int {
        return resources.getFlagImageResource(countryCode, languageCode)
    }

    /**
     * Returns null instead of throwing when regionCode is not in the code array.
     */
    private fun lookupStateName(
        regionCode: String,
        statesCodesArrayResId: Int,
        statesArrayResId: Int
    ): String? {
        val stateIndex =
            resources
                .getStringArray(statesCodesArrayResId)
                .indexOf(regionCode)
        return stateIndex
            .takeIf { it > -1 }
            ?.let { resources.getStringArray(statesArrayResId)[it] }
    }
}

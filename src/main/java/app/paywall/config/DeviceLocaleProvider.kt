/*
 * Declares device and region queries: country codes, allowed and blocked countries, currencies,
 * time zones, languages, regions and platforms as arrays, plus lookups for localized text, country
 * names and version comparison.
 */
package app.paywall.config

/**
 * DEVICE LOCALE PROVIDER - Device regional information interface
 */
interface DeviceLocaleProvider {
    fun getCountryCodesFromDevice(): Array<String>

    fun getAllowedCountries(): Array<String>

    fun getBlockedCountries(): Array<String>

    fun getCurrencies(): Array<String>

    fun getTimeZones(): Array<String>

    fun getLanguages(): Array<String>

    fun getRegions(): Array<String>

    fun getPlatforms(): Array<String>

    fun getLocalized(key: String, expectedValue: String): String

    fun compareVersions(version1: String, version2: String): Int

    fun getCountryName(countryCode: String): String
}

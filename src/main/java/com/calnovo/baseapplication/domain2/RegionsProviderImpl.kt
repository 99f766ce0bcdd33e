/*
 * Builds region data from a device locale source: each region list pairs two of its string arrays
 * by index, and the alpha-three lookup maps each currency string to its position.
 */
package com.calnovo.baseapplication.domain2

import com.calnovo.baseapplication.payment.model.region.Region
import app.paywall.config.DeviceLocaleProvider

class RegionsProviderImpl(private val regionsRepository: DeviceLocaleProvider) : RegionsProvider {

    override fun getCountryCodesFromDevice(): Array<String> = regionsRepository.getCountryCodesFromDevice()

    override fun countriesAlphaThree() = getCountriesAlphaThree(regionsRepository.getCurrencies())

    override fun canadaStates() = mapRegions(regionsRepository.getAllowedCountries(), regionsRepository.getTimeZones())

    override fun uSStates() = mapRegions(regionsRepository.getBlockedCountries(), regionsRepository.getPlatforms())

    override fun countries() = mapRegions(regionsRepository.getLanguages(), regionsRepository.getRegions())

    /**
     * Duplicate strings keep their last index, since toMap lets later pairs win.
     */
    private fun getCountriesAlphaThree(currencies: Array<String>) = currencies.toList()
        .mapIndexed { index, string -> string to index }
        .toMap()

    private fun mapRegions(names: Array<String>, values: Array<String>): Array<Region> =
        when {
            // Arrays of unequal length give an empty result rather than a partial list; for
            // example, 3 names and 2 values yield nothing.
            names.size == values.size -> Array(names.size) { Region(names[it], values[it]) }
            else -> emptyArray()
        }
}

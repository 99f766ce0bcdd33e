/*
 * Turns the project configuration's country and currency lists into table rows for storage. Each
 * public function walks its input in order and calls a private converter for each item. The output
 * therefore has one row per input item in the same order, and an empty input yields an empty list.
 * Country rows keep only the country code, and currency rows keep the country code with its
 * currency code.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.CountriesConsentRequiredTable
import com.calnovo.database_app.model.dao.CountriesDefaultCurrenciesTable
import com.calnovo.database_app.model.ddo.ConfigurationCountryDdo
import com.calnovo.database_app.model.ddo.ConfigurationCurrencyDdo

fun convertConfigurationCountriesDtos(configurationCountriesDtos: List<ConfigurationCountryDdo>): List<CountriesConsentRequiredTable> {
    // Each call builds and returns a new list, so the result is not shared between calls.
    val countriesTables: MutableList<CountriesConsentRequiredTable> = mutableListOf()
    for (countriesDto in configurationCountriesDtos) {
        countriesTables.add(convertConfigurationCountryDto(countriesDto))
    }
    return countriesTables
}

private fun convertConfigurationCountryDto(countryDdo: ConfigurationCountryDdo): CountriesConsentRequiredTable {
    return CountriesConsentRequiredTable(
            countryCode = countryDdo.countryCode
    )
}

fun convertConfigurationCurrenciesDtos(configurationCurrenciesDtos: List<ConfigurationCurrencyDdo>): List<CountriesDefaultCurrenciesTable> {
    val currencyTables: MutableList<CountriesDefaultCurrenciesTable> = mutableListOf()
    for (currencyDto in configurationCurrenciesDtos) {
        currencyTables.add(convertConfigurationCurrencyDto(currencyDto))
    }
    return currencyTables
}

private fun convertConfigurationCurrencyDto(currencyDto: ConfigurationCurrencyDdo): CountriesDefaultCurrenciesTable {
    return CountriesDefaultCurrenciesTable(
            countryCode = currencyDto.countryCode,
            currencyCode = currencyDto.currencyCode
    )
}

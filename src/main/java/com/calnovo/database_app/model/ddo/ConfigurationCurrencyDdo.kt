/*
 * Pairs a country code with a currency code; both are empty by default.
 */
package com.calnovo.database_app.model.ddo

data class ConfigurationCurrencyDdo(
    val countryCode: String = "",
    val currencyCode: String = ""
)

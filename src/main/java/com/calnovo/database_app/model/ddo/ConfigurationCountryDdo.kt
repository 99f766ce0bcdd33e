/*
 * Holds one mutable country code, which is empty by default.
 */
package com.calnovo.database_app.model.ddo

data class ConfigurationCountryDdo(
    var countryCode: String = ""
)

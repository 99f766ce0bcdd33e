/*
 * Wraps a country_code value; its default gives the class a no-arg constructor.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ConfigurationCountryDto(
    @SerializedName("country_code")
    var countryCode: String = ""
)

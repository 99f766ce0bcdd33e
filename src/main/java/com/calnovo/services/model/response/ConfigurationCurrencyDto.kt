/*
 * Pairs country_code with currency_code; defaults on both give a no-arg constructor.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ConfigurationCurrencyDto(
    @SerializedName("country_code")
    val countryCode: String = "",
    @SerializedName("currency_code")
    val currencyCode: String = ""
)

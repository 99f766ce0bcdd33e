/*
 * Holds a country's name, code and format, filled by Gson from the matching JSON keys.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class CountryDto(
        @SerializedName("format")
        var format: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("code")
        var code: String
)

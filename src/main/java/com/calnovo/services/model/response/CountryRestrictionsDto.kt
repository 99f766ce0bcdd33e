/*
 * Wraps one CountryEntityDto that Gson reads from the JSON "country" object.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class CountryRestrictionsDto(
        @SerializedName("country")
        val country: CountryEntityDto
)

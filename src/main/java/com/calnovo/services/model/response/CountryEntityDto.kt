/*
 * Wraps a single country code, mapped from the JSON key by Gson.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

class CountryEntityDto(
        @SerializedName("code")
        var code: String
)

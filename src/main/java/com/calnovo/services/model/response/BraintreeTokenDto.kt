/*
 * Wraps the single string that Gson reads from the JSON "token" key.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class BraintreeTokenDto(
    @SerializedName("token")
    var token: String
)

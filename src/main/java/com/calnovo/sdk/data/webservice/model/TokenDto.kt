package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * Represents an access token.
 */
data class TokenDto(
    @SerializedName("access_token")
    var accessToken: String,

    @SerializedName("expires_in")
    var expireIn: Long,

    @SerializedName("token_type")
    var type: String
)

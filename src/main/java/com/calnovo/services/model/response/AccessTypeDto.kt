/*
 * Gson turns access code strings into these constants by their serialized names.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

enum class AccessTypeDto {
    @SerializedName("null")
    NO_ACCESS,

    @SerializedName("1")
    ENTITLEMENT,

    @SerializedName("2")
    CHECKOUT
}

/*
 * A mutable Gson DTO whose JSON names are fixed by SerializedName; both fields start as null.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * One key/value input handed to a remote sign-in handler, such as the provider's access token.
 */
class HandlerInputDto {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("value")
    var value: String? = null
}

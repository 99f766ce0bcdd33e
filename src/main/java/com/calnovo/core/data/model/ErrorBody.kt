/*
 * Gson model of an API error with optional message and detail text.
 */
package com.calnovo.core.data.model

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("detail")
    val detail: String? = null
)

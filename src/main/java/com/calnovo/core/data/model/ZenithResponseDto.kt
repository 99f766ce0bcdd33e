/*
 * Gson envelope for API responses: a status flag defaulting to true, plus optional data and error.
 */
package com.calnovo.core.data.model

import com.google.gson.annotations.SerializedName

data class ZenithResponseDto<T>(
    @SerializedName("status")
    val status: Boolean = true,
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("error")
    val error: ErrorBody? = null
)

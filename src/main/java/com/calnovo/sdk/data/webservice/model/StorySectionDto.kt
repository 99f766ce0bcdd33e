package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * A story listed in a section of the issue.
 */
data class StorySectionDto(
    @SerializedName("id")
    val id: Int
)

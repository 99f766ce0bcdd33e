/*
 * Gson-mapped image ad pairing a local file URL with its click-through URL.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class IssuePdfImageAdDto(
    @SerializedName("local_file_url")
    val localFileUrl: String,

    @SerializedName("clickthrough_url")
    val clickThroughUrl: String
)

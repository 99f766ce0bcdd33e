/*
 * Describes a news image, with Gson mapping the JSON key src to source and width and height
 * directly.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class NewsImageDto(
    @SerializedName("src")
    val source: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
)

/*
 * Gson-mapped image entry of a table-of-contents item, with its size and orientation.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent keys keep them, yet an explicit JSON null still gives
 * null.
 */
data class IssueTocImageDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("portrait")
    val portrait: Boolean? = false,

    @SerializedName("width")
    val width: Int? = 0,

    @SerializedName("height")
    val height: Int? = 0,

    @SerializedName("aspect_ratio")
    val aspectRatio: Double? = 0.0,
)

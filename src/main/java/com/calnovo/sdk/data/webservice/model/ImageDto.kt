/*
 * Gson model wrapping a single image URL read from "image_url".
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class ImageDto(
    @SerializedName("image_url")
    val imageUrl: String
)

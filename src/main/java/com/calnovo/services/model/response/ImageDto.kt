/*
 * Image URL with size; all properties have defaults, so a missing key leaves width and height 0,
 * ratio 0.0 and URL null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ImageDto(
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("width") var width: Int? = 0,
    @SerializedName("height") var height: Int? = 0,
    @SerializedName("aspect_ratio") var aspectRatio: Double? = 0.0
)

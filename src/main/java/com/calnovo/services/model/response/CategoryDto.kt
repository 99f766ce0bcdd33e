/*
 * Holds one category as Gson reads it, each property bound to its JSON key.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class CategoryDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String
)

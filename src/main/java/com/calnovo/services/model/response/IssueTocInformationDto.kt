/*
 * Gson-mapped table-of-contents entry of an issue, with its section, excerpt, reading time and
 * images.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * The singular JSON key "image" fills the images list.
 */
data class IssueTocInformationDto(
        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val name: String,

        @SerializedName("section")
        val section: String,

        @SerializedName("excerpt")
        val excerpt: String?,

        @SerializedName("image")
        val images: List<IssueTocImageDto>,

        @SerializedName("reading_time")
        val readingTime: Int,
)

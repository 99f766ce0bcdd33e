/*
 * Gson-mapped section; the JSON "id" key fills the index property, next to name and its stories.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class SectionDto(
    @SerializedName("id")
    val index: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("stories")
    val stories: List<StorySectionDto>
)

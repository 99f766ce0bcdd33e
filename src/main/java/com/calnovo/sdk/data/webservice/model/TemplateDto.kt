package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * Represents a template resource.
 */
data class TemplateDto(
    @SerializedName("css")
    val cssList: List<String>,

    @SerializedName("fonts")
    val fontList: List<String>,

    @SerializedName("images")
    val imagesList: List<String>
)

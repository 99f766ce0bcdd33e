/*
 * Carries a publication's id, name and two allow_ flags, which Gson maps from the snake_case JSON
 * keys.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class LibraryIssueItemPublicationDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("allow_xml")
    val allowXml: Int?,
    @SerializedName("allow_pdf")
    val allowPdf: Int?
)

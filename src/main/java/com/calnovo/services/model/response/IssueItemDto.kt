/*
 * Gson-mapped issue list entry carrying its nested publication; only recommendationId is declared
 * nullable.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson may bypass this constructor, so a missing key can leave a non-null field null.
 */
data class IssueItemDto(
        @SerializedName("id")
        var id: Int,

        @SerializedName("name")
        var name: String,

        @SerializedName("publication_id")
        var publicationId: String,

        @SerializedName("cover_image")
        var coverImage: String,

        @SerializedName("publication")
        var publication: PublicationDto,

        @SerializedName("recommendation_id")
        val recommendationId: String?
)

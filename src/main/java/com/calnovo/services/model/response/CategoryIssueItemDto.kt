/*
 * Holds an id, name, publication id and cover image read by Gson; CategoryIssueListResponseDto
 * nests one as latestIssue.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class CategoryIssueItemDto(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("publication_id")
        val publicationId: String,
        @SerializedName("cover_image")
        val coverImage: String
)

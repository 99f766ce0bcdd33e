/*
 * One publication in search results, with a string id, a name, an optional description, and its
 * latest issue as a nested object.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class SearchPublicationDto(
    @SerializedName("id")
    var publicationId: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("description")
    var description: String?,
    @SerializedName("latest_issue")
    var latestIssue: LatestIssueDto
)

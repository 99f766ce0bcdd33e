/*
 * Pairs a name with a single CategoryIssueItemDto taken from the nested latest_issue JSON object.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class CategoryIssueListResponseDto(
        @SerializedName("name")
        val name: String,
        @SerializedName("latest_issue")
        val latestIssue: CategoryIssueItemDto
)

/*
 * Carries five checkout values; Gson maps each property to its snake_case key, so renaming a
 * Kotlin property leaves the JSON unchanged.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class CheckoutBodyDto(
        @SerializedName("project_id")
        val projectId: Int,
        @SerializedName("user_id")
        val userId: Long,
        @SerializedName("publication_id")
        val publicationId: String,
        @SerializedName("issue_id")
        val issueId: Int,
        @SerializedName("status")
        val status: Int
)

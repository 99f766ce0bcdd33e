/*
 * Ties a numeric resource type and id to a user, with its string id and its creation time read as
 * a Date.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class GenericResourceDto(
    @SerializedName("resource_type") val resourceType: Int,
    @SerializedName("resource_id") val resourceId: Int,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("id") val id: String,
    @SerializedName("created_at") val createdAtDate: Date
)

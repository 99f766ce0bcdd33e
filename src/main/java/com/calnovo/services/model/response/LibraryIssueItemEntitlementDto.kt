/*
 * Carries an issue's entitlement record from JSON; every field is nullable, and the archive pair
 * defaults to null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LibraryIssueItemEntitlementDto(

		@SerializedName("id")
		val id: Long?,

		@SerializedName("status")
		val status: Int?,

		@SerializedName("archived")
		val archived: Int? = null,

		@SerializedName("archived_at")
		val archivedAt: Date? = null
)

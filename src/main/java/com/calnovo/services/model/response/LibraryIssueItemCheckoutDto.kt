/*
 * Carries an issue's checkout record from JSON; every field is nullable, and the archive pair also
 * defaults to null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LibraryIssueItemCheckoutDto(

		@SerializedName("id")
		val id: Long?,

		@SerializedName("is_checkedout")
		val isCheckedOut: Boolean?,

		@SerializedName("archived")
		val archived: Int? = null,

		@SerializedName("archived_at")
		val archivedAt: Date? = null
)

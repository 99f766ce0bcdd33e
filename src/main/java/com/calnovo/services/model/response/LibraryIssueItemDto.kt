/*
 * Describes one library issue as Gson reads it, with nested publication, entitlement and checkout
 * records; several flags such as has_pdf arrive as Int rather than Boolean. The file-private
 * constant is the access type that isCheckout tests for.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

private const val ACCESS_TYPE_CHECKOUT = 2

data class LibraryIssueItemDto(

		@SerializedName("id")
		val id: Int,

		@SerializedName("name")
		val name: String?,

		@SerializedName("cover_image")
		val coverImage: String?,

		@SerializedName("cover_date")
		val coverDate: Date?,

		@SerializedName("publish_date")
		val publishDate: Date?,

		@SerializedName("legacy_issue_id")
		val legacyIssueId: Int,

		@SerializedName("preview")
		val preview: Int?,

		@SerializedName("has_xml")
		val hasXml: Int?,

		@SerializedName("has_pdf")
		val hasPdf: Int?,

		@SerializedName("binding")
		val binding: Int?,

		@SerializedName("status")
		val status: Int,

		@SerializedName("is_allow")
		val isAllow: Boolean?,

		@SerializedName("access_type")
		val accessType: Int?,

		@SerializedName("added_at")
		val addedAt: Date?,

		@SerializedName("publication")
		val publication: LibraryIssueItemPublicationDto?,

		@SerializedName("entitlement")
		val entitlement: LibraryIssueItemEntitlementDto?,

		@SerializedName("checkout")
		val checkout: LibraryIssueItemCheckoutDto?
) {
	/**
	 * Gives true only when accessType equals 2; a null accessType yields false, as does any other
	 * value such as 1.
	 */
	fun isCheckout() = accessType?.let { accessType == ACCESS_TYPE_CHECKOUT } ?: false
}

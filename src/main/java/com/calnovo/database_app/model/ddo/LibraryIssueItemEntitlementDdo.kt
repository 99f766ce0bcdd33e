/*
 * Nullable entitlement id and status, plus archive fields that default to null.
 */
package com.calnovo.database_app.model.ddo

import java.util.Date

data class LibraryIssueItemEntitlementDdo(
    val id: Long?,
    val status: Int?,
    val archived: Int? = null,
    val archivedAt: Date? = null
)

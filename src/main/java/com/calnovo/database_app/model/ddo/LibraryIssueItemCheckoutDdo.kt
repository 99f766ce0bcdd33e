/*
 * Holds an item's checkout and archive state, and every field may be null.
 */
package com.calnovo.database_app.model.ddo

import java.util.Date

data class LibraryIssueItemCheckoutDdo(
    val id: Long?,
    val isCheckedOut: Boolean?,
    val archived: Int? = null,
    val archivedAt: Date? = null
)

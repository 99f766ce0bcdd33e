/*
 * Describes one issue as a library entry: publication details are read-only, while size, progress,
 * download status, archive and selection state can change.
 */
package com.calnovo.database_app.model.ddo

import java.util.Date

data class IssueDatabaseDdo(
    val id: Int,
    val issueId: Int,
    val publicationId: Int,
    val issueLegacyId: Int,
    val name: String,
    val publicationName: String,
    val coverImage: String,
    val publishDate: Date,
    val entitledAt: Date,
    val isHasPdf: Boolean,
    val isHasXml: Boolean,
    val isAllowPdf: Boolean,
    val isAllowXml: Boolean,
    val isExpired: Boolean,
    val accessType: Int,
    var size: Long = 0L,
    var progress: Float = 0F,
    val isRightToLeft: Boolean = false,
    var isArchived: Boolean = false,
    var downloadStatus: Int,
    var isSelected: Boolean = false
) : LibraryDdo {
    /**
     * Derived once from accessType: a value of 1 gives true, and any other value gives false.
     */
    val isCheckout = accessType == 1
}

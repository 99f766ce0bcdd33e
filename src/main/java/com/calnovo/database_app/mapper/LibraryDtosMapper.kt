/*
 * Converts library issue rows into IssueDatabaseDdo values, and builds new rows from
 * LibraryIssueItemDdo values, using lambdas held in top-level vals. The list mapper applies the
 * single-row lambda to each element. A missing image or date becomes an empty string or the epoch
 * Date(0). A missing publication, entitlement or checkout falls back to 0, empty text or false.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.ddo.IssueDatabaseDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemDdo
import java.util.Date

val MAP_LIBRARY_ISSUE_DATABASE_TABLES: (List<LibraryIssueTable>) -> List<IssueDatabaseDdo> = {
    it.map(MAP_LIBRARY_ISSUE_DATABASE_TABLE)
}

/**
 * The allow flag is passed in negated, and three positional slots receive fixed zeros.
 */
val MAP_LIBRARY_ISSUE_DATABASE_TABLE: (LibraryIssueTable) -> IssueDatabaseDdo = {
    IssueDatabaseDdo(
            it.id,
            it.issueId,
            it.publicationId,
            it.legacyIssueId,
            it.name,
            it.publicationName,
            it.coverImage ?: "",
            it.publishDate ?: Date(0),
            it.addedAt ?: Date(0),
            it.isHasPdf,
            it.isHasXml,
            it.isAllowPdf,
            it.isAllowXml,
            !it.isAllow,
            it.accessType,
            0,
            0f,
            it.isRightToLeft,
            it.isArchived,
            0
    )
}

val mapLibraryIssueItemDdo: (LibraryIssueItemDdo) -> LibraryIssueTable = {
    LibraryIssueTable().apply {
        issueId = it.id
        publicationId = it.publication?.id ?: 0
        legacyIssueId = it.legacyIssueId
        entitlementId = it.entitlement?.id ?: 0
        checkoutId = it.checkout?.id ?: 0
        publicationName = it.publication?.name ?: ""
        name = it.name ?: ""
        isAllow = it.isAllow ?: false
        coverImage = it.coverImage
        coverDate = it.coverDate ?: Date(0)
        addedAt = it.addedAt ?: Date(0)
        publishDate = it.publishDate ?: Date(0)
        // Integer flags are true only when equal to 1, so a null publication gives false.
        isHasXml = it.hasXml == 1
        isHasPdf = it.hasPdf == 1
        isAllowXml = it.publication?.allowXml == 1
        isAllowPdf = it.publication?.allowPdf == 1
        isRightToLeft = it.binding == 1
        accessType = it.accessType ?: 0
        status = it.status
        entitlementStatus = it.entitlement?.status ?: 0
        // When accessType is 1, the archived state is read from the entitlement, otherwise from
        // the checkout. For example, accessType 2 with checkout archived 1 gives true.
        isArchived = if (it.accessType == 1) it.entitlement?.archived == 1
        else it.checkout?.archived == 1
        isSynchronized = true
    }
}

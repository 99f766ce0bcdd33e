package com.calnovo.sdk.domain.model.external

import java.util.Date

/**
 * A bookmarked PDF page, stored on the device or synchronized with the bookmarks service.
 */
data class PdfBookmark(
    val pdfBookmarkId: Int,
    val publicationId: Int,
    val issueId: Int,
    val pdfIndex: Int,
    val publicationName: String,
    val issueName: String,
    val issueCover: String,
    var pdfThumbnail: String,
    val folioNumber: String,
    val updatedAt: Date,
    val createdAt: Date,
    val publishDate: Date,
    var isDeleted: Boolean,
    val ownerId: Long,
    val fingerprint: String
)

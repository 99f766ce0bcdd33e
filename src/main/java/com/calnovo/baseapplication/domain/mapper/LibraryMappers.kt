/*
 * Lambda mappers convert library data between layers. Issue identifiers and IssueItems become
 * ArchiveStateDto, stored LibraryIssueTable rows become ArchiveIssueDto, and SDK story or PDF
 * bookmarks become BookmarkItem. Both bookmark mappers share one shape: an optional issue row is
 * converted through MAP_LIBRARY_ISSUE_DATABASE_TABLE, and a list id is derived by hashing a
 * position with the bookmark id. The mappers keep no state, so they can be called in any order.
 */
package com.calnovo.baseapplication.domain.mapper

import com.calnovo.baseapplication.archive.ArchiveStateDto
import com.calnovo.baseapplication.library.BookmarkItem
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.database_app.mapper.MAP_LIBRARY_ISSUE_DATABASE_TABLE
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.ArchiveIssueDto
import java.util.Objects

/**
 * Leaves isCheckout to the ArchiveStateDto default, unlike mapArchiveDto, which copies it from the
 * IssueItem.
 */
val mapIssueIdentifierToArchiveDto: (CalnovoProPreferences.IssueViewIdentifier, Boolean) ->
ArchiveStateDto = { issueViewIdentifier, isArchived ->
    ArchiveStateDto(
        publicationId = issueViewIdentifier.publicationId,
        issuedId = issueViewIdentifier.issueId,
        archived = isArchived
    )
}

val mapArchiveDto: (IssueItem) ->
ArchiveStateDto = { issueItem ->
    ArchiveStateDto(
        publicationId = issueItem.publicationId,
        issuedId = issueItem.issueId,
        archived = issueItem.isArchived,
        isCheckout = issueItem.isCheckout
    )
}

/**
 * Picks the id and numeric access type by comparing the stored accessType with AccessTypeDto
 * ordinals, so reordering that enum changes which branch matches. Example: a row whose accessType
 * equals CHECKOUT.ordinal sends checkoutId with type 2, while any other unmatched value sends id 0
 * and type 0.
 */
val mapArchiveIssueDto: (LibraryIssueTable, Long) ->
ArchiveIssueDto = { libraryIssueTable, remoteId ->
    var id = 0L
    var archiveType = 0
    if (libraryIssueTable.accessType == AccessTypeDto.ENTITLEMENT.ordinal) {
        id = libraryIssueTable.entitlementId
        archiveType = 1
    } else
        if (libraryIssueTable.accessType == AccessTypeDto.CHECKOUT.ordinal) {
            id = libraryIssueTable.checkoutId
            archiveType = 2
        }
    ArchiveIssueDto(
        id = id,
        accessType = archiveType,
        customerId = remoteId,
        customerType = 1
    )
}

/**
 * Story bookmarks have no PDF page, so pdfIndex and pdfThumbNail are null, folioNumber is empty,
 * and listId hashes storyId with bookmarkId.
 */
val mapStoryBookmark: (StoryBookmark, LibraryIssueTable?) -> BookmarkItem = { storyBookmark, libraryIssue ->
    BookmarkItem(
        id = storyBookmark.bookmarkId,
        issueItem = libraryIssue?.run {
            // A null issue row gives a null issueItem, because ?.run skips the conversion.
            MAP_LIBRARY_ISSUE_DATABASE_TABLE(
                    this
                ).toIssueItem()
        },
        publicationId = storyBookmark.publicationId,
        issueId = storyBookmark.issueId,
        storyId = storyBookmark.storyId,
        pdfIndex = null,
        publicationName = storyBookmark.publicationName,
        name = storyBookmark.issueName,
        storyTitle = storyBookmark.storyTitle,
        storyThumbnail = storyBookmark.storyThumbnail,
        pdfThumbNail = null,
        coverImage = storyBookmark.issueCover,
        folioNumber = "",
        createdAt = storyBookmark.createdAt,
        publishDate = storyBookmark.publishDate,
        isPdf = false,
        listId = getStoryId(storyBookmark.storyId, storyBookmark.bookmarkId),
        ownerId = storyBookmark.ownerId,
        fingerprint = storyBookmark.fingerprint
    )
}

/**
 * Mirrors mapStoryBookmark for PDF pages: the story fields are null, createdAt is taken from
 * updatedAt, and listId hashes pdfIndex with pdfBookmarkId.
 */
val mapPdfBookmark: (PdfBookmark, LibraryIssueTable?) ->
BookmarkItem = { pdfBookmark, libraryIssue ->
    BookmarkItem(
        id = pdfBookmark.pdfBookmarkId,
        issueItem = libraryIssue?.run {
            MAP_LIBRARY_ISSUE_DATABASE_TABLE(
                    this
                ).toIssueItem()
        },
        publicationId = pdfBookmark.publicationId,
        issueId = pdfBookmark.issueId,
        storyId = null,
        pdfIndex = pdfBookmark.pdfIndex,
        publicationName = pdfBookmark.publicationName,
        name = pdfBookmark.issueName,
        storyTitle = null,
        storyThumbnail = null,
        pdfThumbNail = pdfBookmark.pdfThumbnail,
        coverImage = pdfBookmark.issueCover,
        folioNumber = pdfBookmark.folioNumber,
        createdAt = pdfBookmark.updatedAt,
        publishDate = pdfBookmark.publishDate,
        isPdf = true,
        listId = getStoryId(pdfBookmark.pdfIndex, pdfBookmark.pdfBookmarkId),
        ownerId = pdfBookmark.ownerId,
        fingerprint = pdfBookmark.fingerprint
    )
}

// Combines both values into a single id
private fun getStoryId(storyIndex: Int, bookmarkId: Int): Int =
    Objects.hash(storyIndex, bookmarkId)

/*
 * Maps bookmarks between database rows and the domain PdfBookmark and StoryBookmark models in both
 * directions, and from web-service DTOs to those models. The two convert methods map each row in
 * turn, then replace a thumbnail with a file path when FileSystemRepository reports that the file
 * exists. Row-to-model mappings force non-null on several columns, so a row missing any of them
 * throws.
 */
package com.calnovo.sdk.domain.model.mapper

import com.calnovo.sdk.data.database.entity.BookmarkPdfTable
import com.calnovo.sdk.data.database.entity.BookmarkStoryTable
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.FileSystemRepository
import java.io.File
import java.net.MalformedURLException
import java.net.URL

object BookmarkConverter {

    /**
     * The output keeps the input order and size. pdfThumbnail becomes the local thumb file path
     * when that file exists; otherwise it stays as stored.
     */
    @Throws(MalformedURLException::class)
    fun convertPdfBookmarks(
        pdfBookmarkTables: List<BookmarkPdfTable>,
        fileSystemRepository: FileSystemRepository
    ): List<PdfBookmark> {
        val pdfBookmarks = mutableListOf<PdfBookmark>()
        for (pdfTable in pdfBookmarkTables) {
            val bookmark = mapToPdfBookmark(pdfTable)

            // The thumb file is located from the publication, issue and page index alone, not from
            // the stored thumbnail value.
            val pdfThumbFile = fileSystemRepository.getPdfThumbFile(
                bookmark.publicationId,
                bookmark.issueId,
                bookmark.pdfIndex
            )
            if (pdfThumbFile.exists()) {
                bookmark.pdfThumbnail = pdfThumbFile.path
            } else {
                bookmark.pdfThumbnail = bookmark.pdfThumbnail
            }
            pdfBookmarks.add(bookmark)
        }
        return pdfBookmarks
    }

    /**
     * The output keeps the input order and size. A story thumbnail is looked up on disk only when
     * it is non-empty, using the file name taken from its URL.
     */
    @Throws(MalformedURLException::class)
    fun convertStoryBookmarks(
        storyBookmarkTables: List<BookmarkStoryTable>,
        fileSystemRepository: FileSystemRepository
    ): List<StoryBookmark> {
        val storyBookmarks = mutableListOf<StoryBookmark>()
        for (storyTable in storyBookmarkTables) {

            val bookmark = mapToStoryBookmark(storyTable)

            var storyFile: File? = null
            if (!bookmark.storyThumbnail.isNullOrEmpty()) {
                // URL() throws MalformedURLException when the stored thumbnail is not a valid URL,
                // which ends the whole conversion instead of skipping this bookmark.
                storyFile = fileSystemRepository.getStoryFile(
                    bookmark.publicationId,
                    bookmark.issueId,
                    bookmark.storyId,
                    fileSystemRepository.getFileNameFromUrl(URL(bookmark.storyThumbnail))
                )
            }
            // storyFile stays null for a null or empty thumbnail, so those bookmarks keep their
            // value unchanged.
            if (storyFile != null && storyFile.exists()) {
                bookmark.storyThumbnail = storyFile.path
            } else {
                bookmark.storyThumbnail = bookmark.storyThumbnail
            }
            storyBookmarks.add(bookmark)
        }
        return storyBookmarks
    }

    /**
     * id, publicationId, issueId, pdfIndex and modificationDate must be non-null or this throws.
     * The boolean argument is true only for status 0: null gives false, 0 gives true and 1 gives
     * false. The DTO mapping fills the same slot from isDeleted.
     */
    fun mapToPdfBookmark(bookmarkPdfTable: BookmarkPdfTable): PdfBookmark {
        return PdfBookmark(
            bookmarkPdfTable.id!!,
            bookmarkPdfTable.publicationId!!,
            bookmarkPdfTable.issueId!!,
            bookmarkPdfTable.pdfIndex!!,
            bookmarkPdfTable.publicationName,
            bookmarkPdfTable.issueName,
            bookmarkPdfTable.issueCover,
            bookmarkPdfTable.pdfThumbnail,
            bookmarkPdfTable.folioNumber,
            bookmarkPdfTable.modificationDate!!,
            bookmarkPdfTable.createdAt,
            bookmarkPdfTable.publishDate,
            bookmarkPdfTable.status != null && bookmarkPdfTable.status!! == 0,
            bookmarkPdfTable.ownerId,
            bookmarkPdfTable.fingerprint
        )
    }

    /**
     * No id is passed, and the last constructor argument is null. The fingerprint comes from
     * setFingerprintByDefault with the caller's value, and the model's updatedAt becomes
     * modificationDate.
     */
    fun mapToPdfBookmarkTable(pdfBookmark: PdfBookmark, fingerprintByDefault: Int): BookmarkPdfTable {
        return BookmarkPdfTable(
            pdfBookmark.publicationId,
            pdfBookmark.issueId,
            pdfBookmark.pdfIndex,
            pdfBookmark.publicationName,
            pdfBookmark.issueName,
            pdfBookmark.issueCover,
            pdfBookmark.pdfThumbnail,
            pdfBookmark.folioNumber,
            pdfBookmark.publishDate,
            pdfBookmark.ownerId,
            null
        ).apply {
            setFingerprintByDefault(fingerprintByDefault)
            createdAt = pdfBookmark.createdAt
            modificationDate = pdfBookmark.updatedAt
        }
    }

    /**
     * Same rules as the PDF row mapping: a null id, publicationId, issueId, storyId or
     * modificationDate throws, and only status 0 maps to true.
     */
    fun mapToStoryBookmark(bookmarkStoryTable: BookmarkStoryTable): StoryBookmark {
        return StoryBookmark(
            bookmarkStoryTable.id!!,
            bookmarkStoryTable.publicationId!!,
            bookmarkStoryTable.issueId!!,
            bookmarkStoryTable.storyId!!,
            bookmarkStoryTable.storyTitle,
            bookmarkStoryTable.storyThumbnail,
            bookmarkStoryTable.publicationName,
            bookmarkStoryTable.issueName,
            bookmarkStoryTable.issueCover,
            bookmarkStoryTable.modificationDate!!,
            bookmarkStoryTable.createdAt,
            bookmarkStoryTable.publishDate,
            bookmarkStoryTable.status != null && bookmarkStoryTable.status!! == 0,
            bookmarkStoryTable.ownerId,
            bookmarkStoryTable.fingerprint
        )
    }

    /**
     * Mirrors the PDF table mapping. The two nulls after issueCover and the trailing null are
     * passed as given; only the fingerprint and the two dates are set afterwards.
     */
    fun mapToStoryBookmarkTable(storyBookmark: StoryBookmark, fingerprintByDefault: Int): BookmarkStoryTable {
        return BookmarkStoryTable(
            storyBookmark.publicationId,
            storyBookmark.issueId,
            storyBookmark.storyId,
            storyBookmark.storyTitle,
            storyBookmark.storyThumbnail,
            storyBookmark.publicationName,
            storyBookmark.issueName,
            storyBookmark.issueCover,
            null,
            null,
            storyBookmark.publishDate,
            storyBookmark.ownerId,
            null
        ).apply {
            setFingerprintByDefault(fingerprintByDefault)
            createdAt = storyBookmark.createdAt
            modificationDate = storyBookmark.updatedAt
        }
    }

    /**
     * DTO identifiers are converted with toInt, and userId with toLong. The id is fixed at -1, and
     * uuid fills the slot that the row mapping fills from fingerprint.
     */
    fun mapToPdfBookmark(bookmarkDto: BookmarkDto): PdfBookmark {
        return PdfBookmark(
            -1,
            bookmarkDto.publicationId.toInt(),
            bookmarkDto.issueId.toInt(),
            bookmarkDto.page.toInt(),
            bookmarkDto.publicationName,
            bookmarkDto.issueName,
            bookmarkDto.issueCover,
            bookmarkDto.thumbnail,
            bookmarkDto.folioNumber,
            bookmarkDto.updatedAt,
            bookmarkDto.createdAt,
            bookmarkDto.publishDate,
            bookmarkDto.isDeleted,
            bookmarkDto.userId.toLong(),
            bookmarkDto.uuid
        )
    }

    /**
     * Same as the PDF DTO mapping, with articleId as the story id and articleTitle as the title;
     * page is not read.
     */
    fun mapToStoryBookmark(bookmarkDto: BookmarkDto): StoryBookmark {
        return StoryBookmark(
            -1,
            bookmarkDto.publicationId.toInt(),
            bookmarkDto.issueId.toInt(),
            bookmarkDto.articleId.toInt(),
            bookmarkDto.articleTitle,
            bookmarkDto.thumbnail,
            bookmarkDto.publicationName,
            bookmarkDto.issueName,
            bookmarkDto.issueCover,
            bookmarkDto.updatedAt,
            bookmarkDto.createdAt,
            bookmarkDto.publishDate,
            bookmarkDto.isDeleted,
            bookmarkDto.userId.toLong(),
            bookmarkDto.uuid
        )
    }
}

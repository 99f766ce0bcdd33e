/*
 * Declares suspending server calls for bookmarks: fetching those changed since a date for one
 * publication, uploading story and PDF bookmarks together in one call, and deleting bookmarks by
 * identifier.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.util.Date

/**
 * Syncs bookmarks with the server; every call may throw CalnovoException.
 */
internal interface BookmarkNetworkRepository {

    @Throws(CalnovoException::class)
    suspend fun getBookmarks(updatedSince: Date, publicationId: Int): List<BookmarkDto>

    @Throws(CalnovoException::class)
    suspend fun putBookmarks(
        storyBookmarks: List<StoryBookmark>,
        pdfBookmarks: List<PdfBookmark>
    )

    /**
     * Deleted bookmarks are named by plain strings, not by the typed bookmark models used for
     * upload.
     */
    @Throws(CalnovoException::class)
    suspend fun deleteBookmarks(deletedBookmarks: List<String>)
}

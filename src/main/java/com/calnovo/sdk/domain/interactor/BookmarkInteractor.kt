/*
 * Declares bookmark operations for PDF pages and stories: suspending batch create, update and
 * delete, a suspending sync, and blocking single and bulk lookups. The @Throws lists tell Java
 * callers which exceptions to expect; Kotlin callers are not forced to handle them. Batch writes
 * declare ContentError and InternalError, sync declares only InternalError, and two lookups
 * declare SQLException instead.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.sql.SQLException

/**
 * Create, update and delete operations report failures as Calnovo error types.
 */
interface BookmarkInteractor {
    @Throws(CalnovoErrorType.ContentError::class, CalnovoErrorType.InternalError::class)
    suspend fun createOrUpdatePdfBookmarks(bookmarks: List<PdfBookmark>)
    @Throws(CalnovoErrorType.ContentError::class, CalnovoErrorType.InternalError::class)
    suspend fun createOrUpdateStoryBookmarks(bookmarks: List<StoryBookmark>)
    @Throws(CalnovoErrorType.ContentError::class, CalnovoErrorType.InternalError::class)
    suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>)
    @Throws(CalnovoErrorType.ContentError::class, CalnovoErrorType.InternalError::class)
    suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>)
    /**
     * Unlike the batch writes, sync is declared to report only InternalError, never ContentError.
     */
    @Throws(CalnovoErrorType.InternalError::class)
    suspend fun syncBookmarks()
    /**
     * Of the single lookups, only the story lookup declares SQLException. The PDF lookup below
     * declares nothing.
     */
    @Throws(SQLException::class)
    fun getStoryBookmark(userId: Int, issueId: Int, storyId: Int): StoryBookmark?
    fun getPdfBookmark(userId: Int, issueId: Int, pageId: Int): PdfBookmark?
    fun getAllPdfBookmarks(): List<PdfBookmark>
    /**
     * The bulk getters take no user or issue, unlike the single lookups, so their filtering is
     * left to the implementation.
     */
    fun getAllStoryBookmarks(): List<StoryBookmark>
    /**
     * This takes a user and an issue, and like getStoryBookmark it declares SQLException to Java
     * callers.
     */
    @Throws(SQLException::class)
    fun hasBookmarks(userId: Int, issueId: Int): Boolean
}

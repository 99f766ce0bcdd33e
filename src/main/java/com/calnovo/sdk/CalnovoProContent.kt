/*
 * Declares the suspending operations for issues, downloads, bookmarks and stored data that the SDK
 * exposes to the host app.
 */
package com.calnovo.sdk

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark

interface CalnovoProContent {

    @Throws(CalnovoException::class)
    suspend fun downloadIssue(issueId: Int)

    @Throws(CalnovoException::class)
    suspend fun cancelDownload(issueId: Int)

    suspend fun getIssuesInfo(): List<IssueInformation>

    suspend fun getIssueInfo(issueId: Int): IssueInformation?

    suspend fun getIssueSize(issueId: Int): Long

    @Throws(CalnovoException::class)
    suspend fun deleteExpiredIssues()

    @Throws(CalnovoException::class)
    suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>)

    @Throws(CalnovoException::class)
    suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>)

    /**
     * deleteAll defaults to false, so by default only the given issue ids are targeted; the
     * Boolean result comes from the implementation.
     */
    @Throws(CalnovoException::class)
    suspend fun deleteIssues(issueIds: List<Int>, deleteAll: Boolean = false): Boolean

    @Throws(CalnovoException::class)
    suspend fun syncBookmarks()

    @Throws(CalnovoException::class)
    suspend fun getAllStoryBookmarks(): List<StoryBookmark>

    @Throws(CalnovoException::class)
    suspend fun getAllPdfBookmarks(): List<PdfBookmark>

    @Throws(CalnovoException::class)
    suspend fun hasBookmarks(publicationId: Int, issueId: Int): Boolean

    @Throws(CalnovoException::class)
    suspend fun removeAllData()
}

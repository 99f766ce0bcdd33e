/*
 * Declares the contract for opening, downloading, buying and bookmarking issues, and for the user
 * session and download listeners. Operations that may wait are suspend functions. Settings, flags,
 * session calls and listener calls are plain functions. The mobile-data flag defaults to false for
 * opening and downloading, but checkout requires callers to pass it.
 */
package com.calnovo.baseapplication.environment

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import app.sharing.model.ShareOrigin

interface IssueReader {
    /**
     * Failures are declared as CalnovoException for callers written in Java.
     */
    @Throws(CalnovoException::class)
    suspend fun syncBookmarks()
    /**
     * Overriding implementations inherit this false default and cannot restate it, which holds for
     * every default value in this interface.
     */
    suspend fun openReader(issueId: Int, pageNumber: Int, allowMobileData: Boolean = false)
    suspend fun openPdfByPage(issueId: Int, pdfId: Int, pageNumber: Int, allowMobileData: Boolean = false)
    suspend fun openStoryById(issueId: Int, pageNumber: Int, storyId: Int, allowMobileData: Boolean = false)
    /**
     * Title, call-to-action source and author default to empty strings, so callers may omit them.
     */
    suspend fun openArticle(issueId: Int, articleId: Int, shareOrigin: ShareOrigin, issueTitle: String = "", ctaSource: String = "", author: String = "")
    /**
     * Takes a URL rather than issue and article ids, and has no mobile-data flag.
     */
    suspend fun openExternalArticle(url: String, section: String, author: String)
    suspend fun downloadIssue(issueId: Int, allowMobileData: Boolean = false)
    suspend fun getPdfBookmarks(): List<PdfBookmark>
    suspend fun deletePdfBookmarks(pdfBookmarksToDelete: List<PdfBookmark>)
    suspend fun getStoryBookmarks(): List<StoryBookmark>
    suspend fun deleteStoryBookmarks(storyBookmarksToDelete: List<StoryBookmark>)

    fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode)
    fun getAutoDeleteMode(): AutoDeleteMode
    suspend fun deleteIssues(ids: List<Int>, deleteDownloadedIssue: Boolean): Boolean
    suspend fun cancelDownload(issueId: Int)
    /**
     * Unlike the open and download calls, allowMobileData has no default value here.
     */
    suspend fun checkout(issueId: Int, productId: Int, allowMobileData: Boolean): Boolean
    suspend fun hasBookmarks(issueId: Int, articleId: Int): Boolean
    /**
     * The result is nullable, unlike the bookmark lists, so callers must handle null separately
     * from an empty list.
     */
    suspend fun getIssuesInformation(): List<IssueInformation>?
    suspend fun deleteIssue(issueId: Int, deleteDownloadedIssue: Boolean): Boolean
    fun enableThumbnailsNavigation(): Boolean
    fun allowMobileDataDownloads(): Boolean
    fun signIn(calnovoUserId: Long)
    fun signOut()
    fun setNewsstandId(newsstandId: Int)
    /**
     * Paired with unregisterDownloaderListener, which takes a listener of the same type.
     */
    fun registerDownloaderListener(downloaderListener: DownloaderListener)
    fun unregisterDownloaderListener(downloaderListener: DownloaderListener)
    suspend fun reset()
}

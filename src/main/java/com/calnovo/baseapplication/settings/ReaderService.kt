/*
 * Declares the reader operations the app relies on: user sign-in and sign-out, default settings,
 * issue download and deletion, bookmark reading, syncing and deletion, opening content, and
 * download and notification preferences. Most calls are suspend functions, so they can only be
 * called from a coroutine or another suspend function. Setting and getting the auto-delete mode,
 * mobile-data downloads, thumbnail navigation and notifications are paired methods. Downloader
 * listeners are registered and unregistered in pairs.
 */
package com.calnovo.baseapplication.settings

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

interface ReaderService {
    suspend fun reset()
    fun signIn(userId: Long)

    fun signOut()
    fun setNewsstandId(newsstandId: Int)
    fun setDefaultReaderMode(mode: Int)
    fun setDefaultAutoDeleteMode(mode: AutoDeleteMode)
    fun getDefaultAutoDeleteMode(): AutoDeleteMode
    suspend fun downloadIssue(issueId: Int)
    suspend fun getIssuesInformation(): List<IssueInformation>
    suspend fun getIssueFileSize(issueId: Int): Long
    /**
     * The Boolean result reports the outcome of the deletion, and deleteAllBookmarks decides
     * whether bookmarks are removed as well.
     */
    suspend fun deleteIssue(issueId: Int, deleteAllBookmarks: Boolean): Boolean
    /**
     * Same as deleteIssue, but for a list of issue ids with one combined Boolean result.
     */
    suspend fun deleteIssues(issues: List<Int>, deleteAllBookmarks: Boolean): Boolean
    /**
     * May throw CalnovoException, so callers must handle it.
     */
    @Throws(CalnovoException::class)
    suspend fun syncBookmarks()
    suspend fun openStoryById(storyId: Int, publicationId: Int)
    /**
     * Only issueId and articleId are required; searchedText defaults to an empty string and
     * meteredPaywallInfo to null.
     */
    suspend fun openArticle(issueId: Int, articleId: Int, searchedText: String = "", meteredPaywallInfo: MeteredPaywallInfo? = null)
    suspend fun openExternalArticle(url: String, title: String, downloadText: String)
    suspend fun openPdfByPage(issueId: Int, pageId: Int)
    suspend fun openReader(issueId: Int)
    suspend fun hasBookmarks(issueId: Int, publicationId: Int): Boolean

    /**
     * Sets whether thumbnail navigation is shown; enableThumbnailsNavigation reads the current
     * value.
     */
    fun showThumbnailNavigation(show: Boolean)
    fun enableThumbnailsNavigation(): Boolean

    fun allowMobileDataDownloads(): Boolean
    fun setAllowMobileDataDownloads(allowMobile: Boolean)

    /**
     * Each listener registered here should be passed to unregisterDownloaderListener when it is no
     * longer needed.
     */
    fun registerDownloaderListener(listener: DownloaderListener)
    fun unregisterDownloaderListener(listener: DownloaderListener)
    suspend fun cancelDownload(issueId: Int)
    suspend fun getPdfBookmarks(): List<PdfBookmark>
    suspend fun getStoryBookmarks(): List<StoryBookmark>
    suspend fun deleteStoryBookmarks(list: List<StoryBookmark>)
    suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>)
    /**
     * Returns null when no information exists for the given issueId.
     */
    suspend fun getIssueInformation(issueId: Int): IssueInformation?
    fun isNotificationsEnabled(): Boolean
    fun setNotificationsEnabled(enabled: Boolean)
}

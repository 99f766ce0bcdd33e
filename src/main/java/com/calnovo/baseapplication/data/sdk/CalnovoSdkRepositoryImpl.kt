/*
 * Implements CalnovoSdkRepository by forwarding each call to one area of the CalnovoPro SDK.
 * Preference getters and setters go to sdk().preferences, and signIn and signOut go to sdk().auth.
 * Issue, download and bookmark work goes to sdk().content, and navigation goes to sdk().reader.
 * The class holds no state of its own. Each suspend method returns the SDK result unchanged, so
 * its values and exceptions come straight from the SDK.
 */
package com.calnovo.baseapplication.data.sdk

import com.calnovo.baseapplication.core.domain.settings.CalnovoSdkRepository
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoPro.sdk
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode

/**
 * Thin adapter over the CalnovoPro singleton; every call resolves sdk() anew, so nothing is cached
 * here and values always reflect the SDK's current preferences.
 */
class CalnovoSdkRepositoryImpl : CalnovoSdkRepository {

    /**
     * Declared without override, so callers reach it only through this concrete type and not
     * through the CalnovoSdkRepository interface.
     */
    val isDownloadAllowed: Boolean
        get() = sdk().preferences.isDownloadAllowed

    /**
     * Reads the same SDK preference that setAllowMobileDataDownloads writes.
     */
    override fun allowMobileDataDownloads(): Boolean =
        sdk().preferences.downloadUsingMobileData

    override fun isNotificationsEnabled(): Boolean =
        sdk().preferences.isNotificationsEnabled

    override fun getDefaultAutoDeleteMode(): AutoDeleteMode =
        sdk().preferences.defaultAutoDeleteMode

    override fun signIn(userId: Long) {
        sdk().auth.signIn(userId)
    }

    override fun signOut() {
        sdk().auth.signOut()
    }

    /**
     * Reads showThumbnailsBar, the preference that showThumbnailNavigation writes, even though the
     * two method names differ.
     */
    override fun enableThumbnailsNavigation(): Boolean =
        sdk().preferences.showThumbnailsBar

    override fun setNewsstandId(newsstandId: Int) {
        sdk().preferences.newsstandId = newsstandId
    }

    /**
     * Registration goes through the CalnovoPro object directly rather than sdk(); each register
     * should be paired with unregister to avoid keeping the listener alive.
     */
    override fun registerDownloaderListener(downloaderListener: DownloaderListener) {
        CalnovoPro.registerDownloadListener(downloaderListener)
    }

    override fun unregisterDownloaderListener(downloaderListener: DownloaderListener) {
        CalnovoPro.unregisterDownloadListener(downloaderListener)
    }

    override fun setAllowMobileDataDownloads(allow: Boolean) {
        sdk().preferences.downloadUsingMobileData = allow
    }

    override fun showThumbnailNavigation(show: Boolean) {
        sdk().preferences.showThumbnailsBar = show
    }

    /**
     * The integer is converted to the SDK's ReadMode by the getReadMode extension before it is
     * stored, so the SDK preference never holds the raw Int.
     */
    override fun setDefaultReaderMode(readingMode: Int) {
        sdk().preferences.defaultReaderMode = readingMode
            .getReadMode()
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        sdk().preferences.isNotificationsEnabled = enabled
    }

    override fun setDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        sdk().preferences.defaultAutoDeleteMode = autoDeleteMode
    }

    /**
     * The single id is wrapped in a one-element list, so single and batch deletes share the SDK's
     * deleteIssues call; the Boolean is the SDK's result.
     */
    override suspend fun deleteIssue(issueId: Int, deletePdfData: Boolean): Boolean =
        sdk().content.deleteIssues(mutableListOf(issueId), deletePdfData)

    /**
     * Removes all SDK content data; the return type is inferred from removeAllData.
     */
    override suspend fun reset() = sdk().content.removeAllData()

    /**
     * Bookmark sync failures surface as CalnovoException, declared for Java callers and
     * documentation.
     */
    @Throws(CalnovoException::class)
    override suspend fun syncBookmarks() = sdk().content.syncBookmarks()

    override suspend fun downloadIssue(issueId: Int) = sdk().content.downloadIssue(issueId)

    override suspend fun getIssueFileSize(issueId: Int): Long =
        sdk().content.getIssueSize(issueId)

    /**
     * Same SDK call as deleteIssue, but for a whole list; deleteMedia is passed through as the
     * SDK's second argument.
     */
    override suspend fun deleteIssues(issueIds: List<Int>, deleteMedia: Boolean): Boolean {
        return sdk().content.deleteIssues(issueIds, deleteMedia)
    }

    override suspend fun cancelDownload(issueId: Int) = sdk().content.cancelDownload(issueId)

    /**
     * meteredPaywallInfo may be null and is passed through as-is in the named info argument.
     */
    override suspend fun openArticle(
        issueId: Int,
        articleId: Int,
        title: String,
        meteredPaywallInfo: MeteredPaywallInfo?
    ) {
        // The reader's fourth parameter keeps its default value
        sdk().reader.openArticle(issueId, articleId, title, info = meteredPaywallInfo)
    }

    /**
     * Opens an article by URL rather than by issue and article ids, using the SDK's three-argument
     * openArticle with authorization passed positionally.
     */
    override suspend fun openExternalArticle(
        url: String,
        title: String,
        authorization: String
    ) {
        sdk().reader.openArticle(url, title, authorization)
    }

    override suspend fun openReader(issueId: Int) = sdk().reader.openReader(issueId)

    /**
     * page is handed straight to openReaderByPage, so its numbering base is whatever the SDK
     * expects.
     */
    override suspend fun openPdfByPage(issueId: Int, page: Int) =
        sdk().reader.openReaderByPage(issueId, page)

    override suspend fun openStoryById(issueId: Int, storyId: Int) {
        sdk().reader.openReaderByStory(issueId, storyId)
    }

    override suspend fun getIssuesInformation(): List<IssueInformation> =
        sdk().content.getIssuesInfo()

    /**
     * The nullable return type lets the SDK's answer pass through unchanged, so callers must
     * handle null.
     */
    override suspend fun getIssueInformation(issueId: Int): IssueInformation? =
        sdk().content.getIssueInfo(issueId)

    /**
     * Checks bookmarks for one page of an issue, not for the issue as a whole.
     */
    override suspend fun hasBookmarks(issueId: Int, page: Int): Boolean =
        sdk().content.hasBookmarks(issueId, page)

    override suspend fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>) {
        sdk().content.deleteStoryBookmarks(storyBookmarks)
    }

    override suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>) {
        sdk().content.deletePdfBookmarks(pdfBookmarks)
    }

    override suspend fun getPdfBookmarks(): List<PdfBookmark> =
        sdk().content.getAllPdfBookmarks()

    override suspend fun getStoryBookmarks(): List<StoryBookmark> =
        sdk().content.getAllStoryBookmarks()
}

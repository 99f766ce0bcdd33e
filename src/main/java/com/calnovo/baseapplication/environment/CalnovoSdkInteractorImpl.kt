/*
 * Wraps the reader SDK repository, passing most calls straight through and adding an
 * offline-access gate for protected issues. Downloading or opening a protected issue goes ahead
 * when the device is connected, or when it is offline and the last login is within 30 days;
 * otherwise it throws CheckoutExpiredException. Each successful open records the issue as last
 * read for launcher shortcuts, starts a read-tracking task that is not awaited, and clears the
 * review state. Checkout asks the access API for a status and removes any local copy of the issue,
 * together with its bookmarks.
 */
package com.calnovo.baseapplication.environment

import com.calnovo.baseapplication.core.domain.CalnovoSdkInteractor
import com.sew.news.R
import com.calnovo.baseapplication.settings.ReaderService
import com.calnovo.baseapplication.model.CheckoutResponse
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager
import com.calnovo.core.domain.exception.CalnovoErrorType.CheckoutExpiredException
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import app.network.api.AccessApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.review.dialog.ReviewDialogHost
import app.sharing.model.ShareOrigin
import app.sharing.origin.OriginRepository
import app.coroutine.CoroutineDispatchers
import app.coroutine.TaskLauncher
import analytics.tracking.AnalyticsTracker
import java.util.Date
import java.util.concurrent.TimeUnit

// Days a protected issue may be opened offline since the last login
private const val ISSUE_CHECKOUT_RETRY_DAYS = 30

/**
 * Keeps no mutable state of its own. The offline gate reads connectivity, the current time and the
 * last login date afresh on every call, so its result can change between calls.
 */
internal class CalnovoSdkInteractorImpl(
    private val calnovoSdkRepository: ReaderService,
    private val reviewInteractor: ReviewDialogHost,
    private val entitlementService: AccessApi,
    private val userManagerRepository: UserPreferences,
    private val connectivityRepository: ConnectivityRepository,
    private val launcherShortcutsInteractor: ShortcutsManager,
    private val configurationRepository: ConfigurationRepository,
    private val sharingConfigurationRepository: OriginRepository,
    private val recommendationsRepository: AnalyticsTracker,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val resources: ResourceProvider
) : CalnovoSdkInteractor {

    /* Public methods */

    override suspend fun downloadIssue(issueId: Int, isProtected: Boolean) {
        // The check short-circuits, so an unprotected issue never queries connectivity or the last
        // login date.
        if (!isProtected || verifyUserOnlineIn(ISSUE_CHECKOUT_RETRY_DAYS)) {
            calnovoSdkRepository.downloadIssue(issueId)
        } else {
            // Thrown before any repository call, so nothing is queued for download.
            throw CheckoutExpiredException()
        }
    }

    override suspend fun cancelDownload(issueId: Int) {
        calnovoSdkRepository.cancelDownload(issueId)
    }

    override suspend fun deleteIssue(issueId: Int, removeBookmarks: Boolean) =
        calnovoSdkRepository.deleteIssue(issueId, removeBookmarks)

    override suspend fun deleteIssues(
        issueIds: List<Int>,
        removeBookmarks: Boolean
    ) = calnovoSdkRepository.deleteIssues(issueIds, removeBookmarks)

    override suspend fun openReader(publicationId: Int, issueId: Int, isProtected: Boolean) {
        // Same gate as downloadIssue. For example, offline with the last login 31 days ago, the
        // 30-day window has passed and nothing below runs.
        if (!isProtected || verifyUserOnlineIn(ISSUE_CHECKOUT_RETRY_DAYS)) {
            // The last-read issue is stored before the reader opens, so it is recorded even if
            // openReader fails afterwards.
            launcherShortcutsInteractor.setLastReadIssue(publicationId, issueId)
            calnovoSdkRepository.openReader(issueId)
            // Launched as a separate task, so this method returns without waiting for the tracking
            // call or its failure.
            trackReadEventYusp(publicationId, issueId)
            // Runs only after a successful open; the expired path leaves the review state
            // untouched.
            reviewInteractor.clearReviewState()
        } else {
            throw CheckoutExpiredException()
        }
    }

    override suspend fun openStoryById(
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        isProtected: Boolean
    ) {
        // Same gate and side effects as openReader, but opens a single story within the issue.
        if (!isProtected || verifyUserOnlineIn(ISSUE_CHECKOUT_RETRY_DAYS)) {
            launcherShortcutsInteractor.setLastReadIssue(publicationId, issueId)
            calnovoSdkRepository.openStoryById(issueId, storyId)
            trackReadEventYusp(publicationId, issueId)
            reviewInteractor.clearReviewState()
        } else {
            throw CheckoutExpiredException()
        }
    }

    override suspend fun openPdfByPage(
        publicationId: Int,
        issueId: Int,
        pageNumber: Int,
        isProtected: Boolean
    ) {
        // Same gate and side effects as openReader, but opens the PDF at the given page.
        if (!isProtected || verifyUserOnlineIn(ISSUE_CHECKOUT_RETRY_DAYS)) {
            launcherShortcutsInteractor.setLastReadIssue(publicationId, issueId)
            calnovoSdkRepository.openPdfByPage(issueId, pageNumber)
            trackReadEventYusp(publicationId, issueId)
            reviewInteractor.clearReviewState()
        } else {
            throw CheckoutExpiredException()
        }
    }

    override fun signIn(userId: Long) = calnovoSdkRepository.signIn(userId)

    override fun signOut() = calnovoSdkRepository.signOut()

    @Throws(CalnovoException::class)
    override suspend fun syncBookmarks() = calnovoSdkRepository.syncBookmarks()

    override suspend fun reset() = calnovoSdkRepository.reset()

    override suspend fun hasBookmarks(publicationId: Int, issueId: Int) =
        calnovoSdkRepository.hasBookmarks(publicationId, issueId)

    override suspend fun getIssuesInformation(): List<IssueInformation> =
        calnovoSdkRepository.getIssuesInformation()

    override suspend fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>) =
        calnovoSdkRepository.deleteStoryBookmarks(storyBookmarks)

    override suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>) =
        calnovoSdkRepository.deletePdfBookmarks(pdfBookmarks)

    override suspend fun getStoryBookmarks(): List<StoryBookmark> =
        calnovoSdkRepository.getStoryBookmarks()

    override suspend fun getPdfBookmarks(): List<PdfBookmark> =
        calnovoSdkRepository.getPdfBookmarks()

    override fun setNewsstandId(newsstandId: Int) = calnovoSdkRepository.setNewsstandId(newsstandId)

    override suspend fun checkout(
        publicationId: Int,
        issueId: Int,
        forceCheckout: Boolean
    ): Boolean {
        val userId = userManagerRepository.getUserId()

        val checkoutResponse =
            entitlementService.getCheckoutBody(
                userId,
                publicationId,
                issueId,
                forceCheckout
            )
        // A status of exactly 1 means the checkout was granted; any other status yields false.
        var response = CheckoutResponse(
            checkoutResponse.issueId,
            checkoutResponse.publicationId.toInt(),
            checkoutResponse.status == 1
        )
        // Overrides issueExists with whether the SDK has local information for this issue, not
        // with anything the server returned.
        response = response.copy(issueExists = getIssueInformation(issueId) != null)

        if (response.issueExists) {
            // Deletes the local files and bookmarks (removeBookmarks = true) whether or not the
            // checkout was granted.
            deleteIssue(issueId, true)
        }

        // The result reflects only the server status; the local deletion does not change it.
        return response.checkout
    }

    override fun enableThumbnailsNavigation(): Boolean =
        calnovoSdkRepository.enableThumbnailsNavigation()

    override fun allowMobileDataDownloads(): Boolean = calnovoSdkRepository.allowMobileDataDownloads()

    override fun getAutoDeleteMode(): AutoDeleteMode = calnovoSdkRepository.getDefaultAutoDeleteMode()

    override fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode) =
        calnovoSdkRepository.setDefaultAutoDeleteMode(autoDeleteMode)

    override fun unregisterDownloaderListener(downloaderListener: DownloaderListener) =
        calnovoSdkRepository.unregisterDownloaderListener(downloaderListener)

    override fun registerDownloaderListener(downloaderListener: DownloaderListener) =
        calnovoSdkRepository.registerDownloaderListener(downloaderListener)

    override suspend fun openArticle(
        publicationId: Int,
        issueId: Int,
        origin: ShareOrigin,
        storyId: String,
        ctaCopy: String,
        ctaUrl: String
    ) {
        // The origin is stored before the article opens, and it is stored even when the paywall is
        // unavailable.
        sharingConfigurationRepository.setOrigin(origin)

        // When the metered paywall is disabled, null is passed and the SDK gets no call-to-action.
        val meteredPaywallInfo = if (configurationRepository.isMeteredPaywallAvailable()) {
            // An empty ctaCopy falls back to the string resource; ctaUrl is passed through
            // as given.
            MeteredPaywallInfo(
                call = if (ctaCopy.isNullOrEmpty()) resources.getFormattedString(R.string.meteredpaywall_cta) else ctaCopy,
                url = ctaUrl
            )
        } else {
            null
        }

        calnovoSdkRepository.openArticle(publicationId, issueId, storyId, meteredPaywallInfo)
        reviewInteractor.clearReviewState()
    }

    override suspend fun openExternalArticle(
        link: String,
        title: String,
        externalLinkLogo: String
    ) {
        calnovoSdkRepository.openExternalArticle(link, title, externalLinkLogo)
        reviewInteractor.clearReviewState()
    }

    /* Private Methods */

    private fun daysToMillis(days: Int) = TimeUnit.DAYS.toMillis(days.toLong())

    /**
     * Returns true only when lastLogin + interval is strictly earlier than now. With a 30-day
     * interval, exactly 30 days after the last login it is still not expired; one millisecond
     * later it is.
     */
    private fun isCheckoutThresholdExpired(lastLogin: Date, interval: Long): Boolean {
        val today = Date()
        // Despite the name, this is the deadline as an epoch timestamp in milliseconds, not a day
        // count.
        val dayInMillis = lastLogin.time + interval
        return dayInMillis < today.time
    }

    /**
     * Returns null when the SDK has no information for the issue; checkout treats that as "not
     * stored locally".
     */
    suspend fun getIssueInformation(issueId: Int): IssueInformation? =
        calnovoSdkRepository.getIssueInformation(issueId)

    /**
     * Public helper outside the interface that delegates the size lookup to the SDK repository.
     */
    suspend fun getIssueFileSize(issueId: Int): Long =
        calnovoSdkRepository.getIssueFileSize(issueId)

    private fun isOnline() = connectivityRepository.isConnected()

    private fun trackReadEventYusp(publicationId: Int, issueId: Int) {
        // The task runs on the injected dispatchers; its result is not observed here.
        TaskLauncher.launchTask({
            recommendationsRepository.trackReadEvent(publicationId, issueId)
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * A connected device always passes, however old the last login is. The login window is checked
     * only while offline.
     */
    private fun verifyUserOnlineIn(days: Int): Boolean {
        return if (isOnline()) {
            true
        } else {
            // For 30 days, daysToMillis gives 2,592,000,000 ms, which is added to the last login
            // time and compared with now.
            val expired = isCheckoutThresholdExpired(
                userManagerRepository.getLastLoginDate(),
                daysToMillis(days)
            )
            // Passes when the window has not yet expired.
            !expired
        }
    }

    /**
     * Pass-through to the SDK repository's notification setting.
     */
    fun isNotificationsEnabled(): Boolean = calnovoSdkRepository.isNotificationsEnabled()

    fun saveNotificationsEnabled(isEnabled: Boolean) =
        calnovoSdkRepository.setNotificationsEnabled(isEnabled)
}

package com.calnovo.sdk

import android.util.Log
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode
import app.sharing.model.Sharer

private val TAG = PreferencesManager::class.java.simpleName

/**
 * Reader and download preferences; toggles live in memory and are seeded from CalnovoConfiguration,
 * while reader mode, auto-delete mode and newsstand id go through the user repository.
 */
internal class PreferencesManager(
    private val userRepository: UserRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val calnovoConfiguration: CalnovoConfiguration,
    private val calnovoProEngine: CalnovoProEngine,
    private val calnovoAnalyticsRepository: EventTracker
) : CalnovoProPreferences {

    private var newsstandId: Int = 0

    /**
     * Starts from the configured value; set only in memory, so a new instance falls back to the
     * configuration default.
     */
    private var downloadUsingMobileData: Boolean = calnovoConfiguration.allowMobileDataDownloads()
    private var showThumbnailsBar: Boolean = calnovoConfiguration.enableThumbnailsNavigation()
    private var isPdfModeEnabled: Boolean = calnovoConfiguration.isPdfModeEnabled()
    private var isTextModeEnabled: Boolean = calnovoConfiguration.isTextModeEnabled()
    private var isBookmarkEnabled: Boolean = calnovoConfiguration.isBookmarkEnabled()
    private var isNotificationsEnabled: Boolean = calnovoConfiguration.isNotificationsEnabled()
    private var isTTSEnabled: Boolean = calnovoConfiguration.isTTSEnabled()
    /**
     * A thank-you page is shown by default; only showThankYouPage(false) turns it off.
     */
    private var hasThankYouPage: Boolean = true
    private var thankYouForReadingButtonTextRes: Int = R.string.zsdk_done
    private var thankYouForReadingButtonAction:
            ((identifier: CalnovoProPreferences.IssueViewIdentifier) -> Unit)? = null
    private var thankYouForReadingButtonActionMsg: Int? = null

    override fun getConversionBoxActionListener(): CalnovoConfiguration.ConversionBoxListener =
        calnovoConfiguration.getConversionBoxListener()

    override fun getDefaultAutoDeleteMode(): AutoDeleteMode {
        return userRepository.getDefaultAutoDeleteMode()
    }

    /**
     * The repository stores the mode as a raw value; getReadMode converts it back to a ReadMode.
     */
    override fun getDefaultReaderMode(): ReadMode = getReadMode(value = userRepository.getDefaultReaderMode())

    override fun getDownloadUsingMobileData(): Boolean = downloadUsingMobileData

    override fun getMeteredPaywallBannerActionListener():
            CalnovoConfiguration.MeteredPaywallBannerActionListener =
        calnovoConfiguration.getMeteredPaywallBannerActionListener()

    /**
     * Reads from the user repository, not the cached field, so it returns the persisted id.
     */
    override fun getNewsstandId(): Int = userRepository.getNewsstandId()

    override fun getPaywallConversionButtonListener():
            CalnovoConfiguration.PaywallConversionButtonListener =
        calnovoConfiguration.getPaywallConversionButtonListener()

    override fun getShareActionListener(): Sharer = calnovoConfiguration.getShareListener()

    override fun getShowThumbnailsBar(): Boolean = showThumbnailsBar

    override fun getThankYouForReadingActionMessage(): Int? = thankYouForReadingButtonActionMsg

    override fun getThankYouForReadingButtonAction():
            ((identifier: CalnovoProPreferences.IssueViewIdentifier) -> Unit)? =
        thankYouForReadingButtonAction

    override fun getThankYouForReadingButtonTextRes(): Int = thankYouForReadingButtonTextRes

    override fun hasThankYouPage(): Boolean = hasThankYouPage

    override fun isBookmarkEnabled(): Boolean = isBookmarkEnabled

    /**
     * Wi-Fi always allows downloads; mobile data allows them only when the user opted in. With
     * neither, downloads are refused.
     */
    override fun isDownloadAllowed(): Boolean =
        (connectivityRepository.isWifi()
                || (connectivityRepository.isMobileData() && getDownloadUsingMobileData()))

    override fun isNotificationsEnabled(): Boolean = isNotificationsEnabled

    override fun isPdfModeEnabled(): Boolean = isPdfModeEnabled

    override fun isTTSEnabled(): Boolean = isTTSEnabled

    override fun isTextModeEnabled(): Boolean = isTextModeEnabled

    override fun setBookmarkEnabled(isBookmarkEnabled: Boolean) {
        this.isBookmarkEnabled = isBookmarkEnabled
    }

    override fun setDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        userRepository.setDefaultAutoDeleteMode(autoDeleteMode)
    }

    override fun setDefaultReaderMode(readerMode: ReadMode) {
        userRepository.setDefaultReaderMode(value = readerMode.getValue())
    }

    override fun setDownloadUsingMobileData(downloadUsingMobileData: Boolean) {
        this.downloadUsingMobileData = downloadUsingMobileData

        // The flag is stored before the downloader is adjusted, so the engine sees the new setting
        // when it checks it.
        checkConnectivityUsingConfiguration(downloadUsingMobileData)
    }

    override fun setNewsstandId(newsstandId: Int) {
        // The same value goes to the user repository and to analytics so both report one newsstand
        // id.
        this.newsstandId = newsstandId
        userRepository.setNewsstandId(value = this.newsstandId)
        calnovoAnalyticsRepository.setNewsstandId(newsstandId = this.newsstandId)
    }

    override fun setNotificationsEnabled(isNotificationsEnabled: Boolean) {
        this.isNotificationsEnabled = isNotificationsEnabled
    }

    override fun setPdfModeEnabled(isPdfModeEnabled: Boolean) {
        this.isPdfModeEnabled = isPdfModeEnabled
    }

    override fun setShowThumbnailsBar(showThumbnailsBar: Boolean) {
        this.showThumbnailsBar = showThumbnailsBar
    }

    override fun setTTSEnabled(isTTSEnabled: Boolean) {
        this.isTTSEnabled = isTTSEnabled
    }

    override fun setTextModeEnabled(isTextModeEnabled: Boolean) {
        this.isTextModeEnabled = isTextModeEnabled
    }

    override fun setThankYouForReadingButtonAction(
        thankYouForReadingButtonTextRes: Int,
        action: ((identifier: CalnovoProPreferences.IssueViewIdentifier) -> Unit)?,
        thankYouForReadingButtonActionMsg: Int?
    ) {
        // Registering a button action always re-enables the thank-you page, overriding an earlier
        // showThankYouPage(false).
        hasThankYouPage = true
        this.thankYouForReadingButtonTextRes = thankYouForReadingButtonTextRes
        this.thankYouForReadingButtonActionMsg = thankYouForReadingButtonActionMsg
        // Wraps the action so that a missing one is simply ignored
        thankYouForReadingButtonAction = { issueIdentifier ->
            action?.let {
                it(issueIdentifier)
            }
        }
    }

    override fun showThankYouPage(hasThankYouPage: Boolean) {
        this.hasThankYouPage = hasThankYouPage
    }

    /**
     * Only acts while on a non-Wi-Fi connection; on Wi-Fi or offline the downloader is left as it
     * is.
     */
    private fun checkConnectivityUsingConfiguration(downloadUsingMobileData: Boolean) {
        if (downloadUsingMobileData) {
            if ((!connectivityRepository.isWifi() && connectivityRepository.isConnected())) {
                try {
                    calnovoProEngine.startDownloader()
                } catch (e: CalnovoErrorType.MobileDataDownloadNotAllowed) {
                    Log.e(TAG, e.message ?: "")
                }
            }
        } else {
            if ((!connectivityRepository.isWifi() && connectivityRepository.isConnected())) {
                calnovoProEngine.stopDownloader()
            }
        }
    }
}

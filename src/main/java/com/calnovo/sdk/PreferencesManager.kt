/*
 * Holds the SDK's reader and download settings behind CalnovoProPreferences. Feature toggles are
 * plain in-memory fields, read from the configuration once at construction. Newsstand id, reader
 * mode and auto-delete mode are read from and written to the user repository on every access.
 * Listeners are fetched fresh from the configuration on every access. Changing
 * downloadUsingMobileData at once starts or stops the engine's downloader, and isDownloadAllowed
 * combines that flag with the current network. The thank-you page state is changed only through
 * setThankYouForReadingButtonAction and showThankYouPage.
 */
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

    /**
     * Reads from the user repository, not a cached field, so it returns the persisted id.
     */
    override var newsstandId: Int
        get() = userRepository.getNewsstandId()
        set(newsstandId) {
            userRepository.setNewsstandId(newsstandId)
            // Also forwards the id to the analytics tracker, so events carry the same newsstand as
            // the stored preference.
            calnovoAnalyticsRepository.setNewsstandId(newsstandId)
        }

    /**
     * The initializer writes the backing field directly without running the setter, so building
     * this object never starts or stops the downloader.
     */
    override var downloadUsingMobileData: Boolean = calnovoConfiguration.allowMobileDataDownloads()
        set(downloadUsingMobileData) {
            field = downloadUsingMobileData

            // Reacts to the current network on every assignment, even when the value is unchanged,
            // so assigning the same value again repeats the start or stop.
            checkConnectivityUsingConfiguration(downloadUsingMobileData)
        }
    override var showThumbnailsBar: Boolean = calnovoConfiguration.enableThumbnailsNavigation()
    override var isPdfModeEnabled: Boolean = calnovoConfiguration.isPdfModeEnabled()
    override var isTextModeEnabled: Boolean = calnovoConfiguration.isTextModeEnabled()
    override var isBookmarkEnabled: Boolean = calnovoConfiguration.isBookmarkEnabled()
    override var isNotificationsEnabled: Boolean = calnovoConfiguration.isNotificationsEnabled()
    override var isTTSEnabled: Boolean = calnovoConfiguration.isTTSEnabled()
    /**
     * Starts true, so the thank-you page shows until showThankYouPage(false) is called.
     */
    private var hasThankYouPage: Boolean = true
    override var thankYouForReadingButtonTextRes: Int = R.string.zsdk_done
        private set
    /**
     * Set by setThankYouForReadingButtonAction; until then the button does nothing.
     */
    override var thankYouForReadingButtonAction:
            (identifier: CalnovoProPreferences.IssueViewIdentifier) -> Unit = {}
        private set
    override var thankYouForReadingActionMessage: Int? = null
        private set

    override val conversionBoxActionListener: CalnovoConfiguration.ConversionBoxListener?
        get() = calnovoConfiguration.getConversionBoxListener()

    override var defaultAutoDeleteMode: AutoDeleteMode
        get() = userRepository.getDefaultAutoDeleteMode()
        set(autoDeleteMode) {
            userRepository.setDefaultAutoDeleteMode(autoDeleteMode)
        }

    override var defaultReaderMode: ReadMode
        get() = getReadMode(value = userRepository.getDefaultReaderMode())
        set(readerMode) {
            userRepository.setDefaultReaderMode(readerMode.value)
        }

    override val meteredPaywallBannerActionListener:
            CalnovoConfiguration.MeteredPaywallBannerActionListener?
        get() = calnovoConfiguration.getMeteredPaywallBannerActionListener()

    override val paywallConversionButtonListener:
            CalnovoConfiguration.PaywallConversionButtonListener
        get() = calnovoConfiguration.getPaywallConversionButtonListener()

    override val shareActionListener: Sharer?
        get() = calnovoConfiguration.getShareListener()

    override fun hasThankYouPage(): Boolean = hasThankYouPage

    /**
     * Example: on mobile data without wifi and with the flag false this is false, while on wifi it
     * is true whatever the flag says.
     */
    override val isDownloadAllowed: Boolean
        get() = (connectivityRepository.isWifi()
                || (connectivityRepository.isMobileData() && downloadUsingMobileData))

    override fun setThankYouForReadingButtonAction(
        thankYouForReadingButtonTextRes: Int,
        action: ((identifier: CalnovoProPreferences.IssueViewIdentifier) -> Unit)?,
        thankYouForReadingButtonActionMsg: Int?
    ) {
        // Setting a button action turns the page back on, even after an earlier
        // showThankYouPage(false).
        hasThankYouPage = true
        this.thankYouForReadingButtonTextRes = thankYouForReadingButtonTextRes
        this.thankYouForReadingActionMessage = thankYouForReadingButtonActionMsg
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
     * Acts only when connected but not on wifi, because the flag matters only for mobile data; on
     * wifi or offline nothing happens. Turning the flag on starts the downloader, and turning it
     * off stops it.
     */
    private fun checkConnectivityUsingConfiguration(downloadUsingMobileData: Boolean) {
        if (downloadUsingMobileData) {
            if ((!connectivityRepository.isWifi() && connectivityRepository.isConnected())) {
                try {
                    // A MobileDataDownloadNotAllowed error is logged instead of thrown, with an
                    // empty message when the exception has none, so the setter never fails for
                    // that case.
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

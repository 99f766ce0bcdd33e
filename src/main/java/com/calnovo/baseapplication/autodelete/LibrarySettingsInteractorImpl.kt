/*
 * Backs the library settings screen by reading preferences from the user store, reader settings,
 * the issue reader and app configuration. Each setter persists a change and records an analytics
 * action for it. The cellular-download and thumbnail setters first compare against the issue
 * reader's current value and do nothing when it is unchanged. The auto-delete and auto-download
 * setters always write and track. Extra public members beyond the interface expose configuration
 * flags and display names to callers that hold the concrete type.
 */
package com.calnovo.baseapplication.autodelete

import android.util.SparseArray
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.settings.ReaderSettings
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

class LibrarySettingsInteractorImpl(
    private val userManagerRepository: UserPreferences,
    private val readerConfigurationRepository: ReaderSettings,
    private val calnovoSdkInteractor: IssueReader,
    private val calnovoAnalyticsRepository: EventTracker,
    private val resourcesRepository: ResourceProvider,
    private val configurationRepository: ConfigurationRepository
) : LibrarySettingsInteractor {

    override fun getDownloadUsingCellular(): Boolean = readerConfigurationRepository.canDownloadUsingCellular()

    override fun getAutoDeleteMode(): AutoDeleteMode = calnovoSdkInteractor.getAutoDeleteMode()

    override fun getAutomaticallyDownloadIssues(): Boolean = userManagerRepository.isAutoDownloadEnabled()

    override fun getEnableThumbnailNavigation(): Boolean = readerConfigurationRepository.shouldEnableThumbnailNavigation()

    override fun getDefaultReadingMode(): Int = readerConfigurationRepository.getDefaultReadingMode()

    override fun getReadingModes() = configurationRepository.getReadingModes()

    fun getReadingModesNames(): List<String> = configurationRepository.getReadingModeNames()

    fun isPdfReadingModeEnable(): Boolean = configurationRepository.isPdfModeEnable()

    fun isTextReadingModeEnable(): Boolean = configurationRepository.isTextModeEnable()

    /**
     * Labels come back in the order never, one week, one month, so any code pairing them with
     * modes by index depends on this order.
     */
    fun getAutoDeleteModesNames(): List<String> =
        listOf(resourcesRepository.getFormattedString(R.string.preferences_auto_delete_never),
            resourcesRepository.getFormattedString(R.string.preferences_auto_delete_one_week),
            resourcesRepository.getFormattedString(R.string.preferences_auto_delete_one_month))

    /**
     * The comparison reads the issue reader's flag, while the save goes to reader settings.
     */
    private fun downloadUsingCellularValueHasChanged(newValue: Boolean) =
        newValue != calnovoSdkInteractor.allowMobileDataDownloads()

    private fun saveEnableThumbnailValueHasChanged(newValue: Boolean) =
        newValue != calnovoSdkInteractor.enableThumbnailsNavigation()

    /**
     * Passing true (cellular allowed) tracks the disable-wifi action, and false tracks the
     * enable-wifi action.
     */
    private fun trackingDownloadUsingCellular(newValue: Boolean) {
        val actionId = if (newValue) {
            R.string.an_action_disable_wifi
        } else {
            R.string.an_action_enable_wifi
        }

        calnovoAnalyticsRepository.trackAction(actionId)
    }

    private fun trackingEnableThumbnailNavigation(newValue: Boolean) {
        calnovoAnalyticsRepository.trackAction(if (newValue) {
            R.string.an_action_enable_thumb
        } else {
            R.string.an_action_disable_thumb
        })
    }

    private fun trackAutoDeleteTermChange(autoDeleteMode: AutoDeleteMode) {
        // Maps the mode to a fixed English label for analytics, so MONTH yields "1 month". NEVER
        // and any other value fall to "Never".
        val term: String = when (autoDeleteMode) {
            AutoDeleteMode.WEEK -> "1 week"
            AutoDeleteMode.MONTH -> "1 month"
            else -> "Never"
        }
        // The one-entry parameter map is keyed by the string resource id of the parameter name.
        val termStr = SparseArray<String>().apply {
            put(R.string.an_param_term, term)
        }
        calnovoAnalyticsRepository.trackAction(R.string.an_action_auto_delete_term_change, termStr)
    }

    override fun saveDownloadUsingCellular(canDownloadUsingCellular: Boolean) {
        // Guarding here means that setting the same value twice writes nothing and sends no
        // duplicate event.
        if (downloadUsingCellularValueHasChanged(canDownloadUsingCellular)) {
            readerConfigurationRepository.saveDownloadUsingCellular(canDownloadUsingCellular)
            trackingDownloadUsingCellular(canDownloadUsingCellular)
        }
    }

    override fun saveEnableThumbnailNavigation(enableThumbnailsNavigation: Boolean) {
        if (saveEnableThumbnailValueHasChanged(enableThumbnailsNavigation)) {
            readerConfigurationRepository.saveEnableThumbnailNavigation(enableThumbnailsNavigation)
            trackingEnableThumbnailNavigation(enableThumbnailsNavigation)
        }
    }

    /**
     * There is no change check here: every call writes through the issue reader and records a
     * term-change event, even when the mode is the same.
     */
    override fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        calnovoSdkInteractor.saveAutoDeleteMode(autoDeleteMode)
        trackAutoDeleteTermChange(autoDeleteMode)
    }

    /**
     * Always persists and tracks, with no change check, so repeated taps send repeated events.
     */
    override fun saveAutomaticallyDownloadIssues(autoDownload: Boolean) {
        userManagerRepository.saveAutomaticallyDownloadIssues(autoDownload)
        calnovoAnalyticsRepository.trackAction(if (autoDownload)
            R.string.an_action_enable_auto_download else R.string.an_action_disable_auto_download)
    }

    fun trackEmailNotificationPreferences() =
        calnovoAnalyticsRepository.trackAction(R.string.an_click_notification_preferences)

    override fun saveDefaultReadingMode(defaultReadingMode: ReadMode) {
        // Only the mode's numeric value is stored, which is what getDefaultReadingMode later
        // returns.
        readerConfigurationRepository.saveDefaultReadingMode(defaultReadingMode.value)
    }

    override fun isUserLogged(): Boolean = userManagerRepository.isUserLogged()

    fun getHasAutoDownload(): Boolean = configurationRepository.hasAutoDownload()

    override fun getHasMarketingEmailNotification(): Boolean =
        configurationRepository.isMarketingEmailsAllowed()

    override fun getHasDeliveryEmailNotification(): Boolean =
        configurationRepository.isDeliveryEmailsAllowed()
}

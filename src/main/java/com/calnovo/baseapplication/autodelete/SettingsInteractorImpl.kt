/*
 * Collects app, device, user and publisher data for the settings screen, turns a log sink on and
 * off as a test mode, and passes settings, connectivity and analytics calls on to the injected
 * collaborators. getDeviceMetadata first copies SystemInfo into an AppInformationData. It then
 * adds the logged-in user's id and email and the publisher values from the configuration
 * repository to build one DeviceMetadataView. The other methods each forward a single call, and no
 * state is kept beyond the injected dependencies.
 */
package com.calnovo.baseapplication.autodelete

import android.util.SparseArray
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.appinfo.AppInformationData
import com.calnovo.baseapplication.device.info.SystemInfo
import com.calnovo.baseapplication.settings.presentation.support.SettingsItem
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import app.library.store.UserStore
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import app.ui.log.LogSink
import f.k.d.c.metadata.DeviceMetadataView

class SettingsInteractorImpl(
    private val userStore: UserStore,
    private val userPreferences: UserPreferences,
    private val systemInfo: SystemInfo,
    private val settingItemsProvider: SettingItemsProvider,
    private val eventTracker: EventTracker,
    private val connectivityRepository: ConnectivityRepository,
    private val configurationRepository: ConfigurationRepository,
    private val calnovoLoggerRepository: LogSink
) : AppStateInteractor {

    /**
     * Copies each SystemInfo value into one AppInformationData, and getDeviceMetadata takes all of
     * its app and device fields from this copy.
     */
    private fun getAppInformation() =
        AppInformationData(
            appName = systemInfo.appName,
            platform = systemInfo.platform,
            deviceInformation = systemInfo.deviceInformation,
            androidVersion = systemInfo.androidVersion,
            deviceModel = systemInfo.deviceModel,
            appVersion = systemInfo.appVersion,
            coreVersion = systemInfo.coreVersion,
            batteryLevel = systemInfo.batteryLevel,
            totalSpace = systemInfo.totalSpace,
            freeSpace = systemInfo.freeSpace,
            networkType = systemInfo.networkType,
            countryCode = systemInfo.countryCode,
            language = systemInfo.language
        )

    /**
     * Turns logging off and then deletes the stored logs, while enableTestMode only turns logging
     * on, so logs from before a disable are gone after a disable and enable cycle.
     */
    override fun disableTestMode() {
        calnovoLoggerRepository.setEnabled(false)
        calnovoLoggerRepository.clearLogs()
    }

    override fun enableTestMode() {
        calnovoLoggerRepository.setEnabled(true)
    }

    override suspend fun getDeviceMetadata(): DeviceMetadataView {
        val appInfo = getAppInformation()

        // The user is loaded only when the preferences report a login, because getUserInformation
        // uses a non-null assertion and throws when the store has no user.
        val user: UserTable? =
            if (isUserLogged()) getUserInformation() else null

        // With no logged-in user, email falls back to an empty string, while userId is toString of
        // a null id, which in Kotlin gives the text "null".
        return DeviceMetadataView(
            appName = appInfo.appName,
            platform = appInfo.platform,
            deviceInformation = appInfo.deviceInformation,
            androidVersion = appInfo.androidVersion,
            deviceModel = appInfo.deviceModel,
            appVersion = appInfo.appVersion,
            coreVersion = appInfo.coreVersion,
            batteryLevel = appInfo.batteryLevel,
            totalSpace = appInfo.totalSpace,
            freeSpace = appInfo.freeSpace,
            networkType = appInfo.networkType,
            userId = user?.id.toString(),
            email = user?.email ?: "",
            countryCode = appInfo.countryCode,
            language = appInfo.language,
            publisherId = configurationRepository.getPublisherId(),
            publisherName = configurationRepository.getPublisherName(),
            publicationId = configurationRepository.getPublicationId(),
            authOptions = configurationRepository.getAuthOptions()
        )
    }

    fun getSettingsItem(): List<SettingsItem> {
        return settingItemsProvider.getSettingItems()
    }

    /**
     * Throws a NullPointerException when the store returns null, so callers check isUserLogged
     * first, as getDeviceMetadata does.
     */
    override suspend fun getUserInformation(): UserTable {
        return userStore.getUser()!!
    }

    override fun hasContactUsUrl(): Boolean {
        return configurationRepository.hasContactUsUrl()
    }

    override fun isConnectedToInternet(): Boolean {
        return connectivityRepository.isConnected()
    }

    /**
     * Reports the same enabled flag that enableTestMode and disableTestMode set on the log sink.
     */
    override fun isTestModeEnabled(): Boolean = calnovoLoggerRepository.isEnabled()

    fun isUserLogged(): Boolean {
        return userPreferences.isUserLogged()
    }

    /**
     * A null attrs picks the trackAction overload without attributes, and any other value passes
     * the array through unchanged.
     */
    fun trackAnalyticsAction(action: Int, attrs: SparseArray<String>?) {
        if (attrs == null) {
            eventTracker.trackAction(action)
        } else {
            eventTracker.trackAction(action, attrs)
        }
    }

    /**
     * Uses the same null rule as trackAnalyticsAction, but records a click event.
     */
    fun trackAnalyticsClick(action: Int, attrs: SparseArray<String>?) {
        if (attrs == null) {
            eventTracker.trackClick(action)
        } else {
            eventTracker.trackClick(action, attrs)
        }
    }
}

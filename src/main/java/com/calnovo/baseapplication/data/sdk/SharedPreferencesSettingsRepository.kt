/*
 * Keeps reader settings in SharedPreferences and mirrors each save to the reader through
 * ReaderService, so the local store and the SDK receive the same value. Reads come only from
 * SharedPreferences with fixed fallbacks. The default reading mode falls back to the first mode
 * listed by ConfigurationRepository. cleanUpPreferences removes the stored mode and then saves the
 * configured default again, which also pushes that default to the SDK.
 */
package com.calnovo.baseapplication.data.sdk

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.SharedPreferences
import android.provider.Settings
import app.paywall.config.ConfigurationRepository
import app.util.clearPreferences
import app.util.getBooleanFromPreferences
import app.util.getIntFromPreferences
import app.util.storeBooleanInPreferences
import app.util.storeStringInPreferences
import app.util.syncStoreIntInPreferences
import com.calnovo.baseapplication.settings.ReaderSettings
import com.calnovo.baseapplication.settings.ReaderService
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode

class SharedPreferencesSettingsRepository(
    private val configurationRepository: ConfigurationRepository,
    private val contentResolver: ContentResolver,
    private val sharedPreferences: SharedPreferences,
    private val calnovoSdkRepository: ReaderService
) : ReaderSettings {

    /**
     * Returns false until a value has been saved.
     */
    override fun canDownloadUsingCellular(): Boolean =
        sharedPreferences.getBooleanFromPreferences(KEY_DOWNLOAD_USING_CELLULAR, false)

    // Drops the stored reading mode and stores the configured default again
    override fun cleanUpPreferences(): Boolean {
        sharedPreferences.clearPreferences(KEY_DEFAULT_READING_MODE)
        reinitializeDefaultReadingMode()
        return true
    }

    // Falls back to the first reading mode of the configuration when none is stored
    override fun getDefaultReadingMode(): Int {
        // Index 0 is read before storage is checked, so an empty reading-mode list throws even
        // when a mode is stored. For example, a list starting with "pdf" gives ReadMode.PDF.value,
        // and any other first entry gives ReadMode.TEXT.value.
        val defaultMode: Int = when (configurationRepository.getReadingModes()[0]) {
            PDF_READING_MODE -> ReadMode.PDF.value
            else -> ReadMode.TEXT.value
        }
        return sharedPreferences.getIntFromPreferences(KEY_DEFAULT_READING_MODE, defaultMode)
    }

    override fun getDefaultReadingModeForReaderSDK(): ReadMode {
        return getDefaultReadingMode().getReadMode()
    }

    override fun getAutoDeleteMode(): AutoDeleteMode =
        sharedPreferences.getString(KEY_AUTO_DELETE_MODE, AutoDeleteMode.NEVER.name).let {
            // first() throws NoSuchElementException if the stored name matches no AutoDeleteMode
            // constant; NEVER is used only when nothing is stored.
            AutoDeleteMode.values().first { savedMode -> savedMode.name == it }
        }

    /**
     * Writes locally first and then forwards the same value to the reader service, so both sides
     * get it on every save.
     */
    override fun saveDownloadUsingCellular(allow: Boolean) {
        sharedPreferences.storeBooleanInPreferences(KEY_DOWNLOAD_USING_CELLULAR, allow)
        calnovoSdkRepository.setAllowMobileDataDownloads(allow)
    }

    override fun saveEnableThumbnailNavigation(enable: Boolean) {
        sharedPreferences.storeBooleanInPreferences(KEY_ENABLE_THUBMNAIL_NAVIGATION, enable)
        calnovoSdkRepository.showThumbnailNavigation(enable)
    }

    override fun saveDefaultReadingMode(readingMode: Int) {
        // Unlike the other save methods, this one uses the sync store helper.
        sharedPreferences.syncStoreIntInPreferences(KEY_DEFAULT_READING_MODE, readingMode)
        calnovoSdkRepository.setDefaultReaderMode(readingMode)
    }

    /**
     * Returns true until a value has been saved.
     */
    override fun shouldEnableThumbnailNavigation(): Boolean =
        sharedPreferences.getBooleanFromPreferences(KEY_ENABLE_THUBMNAIL_NAVIGATION, true)

    /**
     * Declared without override, so it is reachable only on this concrete type; it writes the enum
     * name that getAutoDeleteMode matches against.
     */
    fun saveDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        sharedPreferences.storeStringInPreferences(KEY_AUTO_DELETE_MODE, autoDeleteMode.name)
        calnovoSdkRepository.setDefaultAutoDeleteMode(autoDeleteMode)
    }

    /**
     * Called after the stored mode is cleared, so getDefaultReadingMode returns the configuration
     * default, which is then saved and sent to the SDK.
     */
    private fun reinitializeDefaultReadingMode() {
        saveDefaultReadingMode(getDefaultReadingMode())
    }

    /**
     * Read from Settings.Secure.ANDROID_ID on each access; the annotation silences the lint
     * warning about hardware identifiers.
     */
    val deviceId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * These key strings are persisted, so changing any value, including its spelling, orphans
     * settings already stored under the old key.
     */
    companion object {
        private const val PDF_READING_MODE = "pdf"
        private const val KEY_DOWNLOAD_USING_CELLULAR = "KEY_DOWNLOAD_USING_CELLULAR"
        private const val KEY_DEFAULT_READING_MODE = "KEY_DEFAULT_READING_MODE"
        private const val KEY_AUTO_DELETE_MODE = "KEY_AUTO_DELETE_MODE"
        private const val KEY_ENABLE_THUBMNAIL_NAVIGATION = "KEY_ENABLE_THUBMNAIL_NAVIGATION"
    }
}

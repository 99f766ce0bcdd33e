/*
 * Declares the stored reader preferences as save and read pairs: the default reading mode, read
 * both as an Int and as the SDK's ReadMode, plus cellular downloads, thumbnail navigation, the
 * auto-delete mode and a cleanup that returns a Boolean.
 */
package com.calnovo.baseapplication.settings

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

interface ReaderSettings {
    fun saveDefaultReadingMode(readingMode: Int)
    fun saveDownloadUsingCellular(enabled: Boolean)
    fun canDownloadUsingCellular(): Boolean
    fun saveEnableThumbnailNavigation(enabled: Boolean)
    fun shouldEnableThumbnailNavigation(): Boolean
    fun getDefaultReadingMode(): Int
    fun getDefaultReadingModeForReaderSDK(): ReadMode
    fun getAutoDeleteMode(): AutoDeleteMode
    fun cleanUpPreferences(): Boolean
}

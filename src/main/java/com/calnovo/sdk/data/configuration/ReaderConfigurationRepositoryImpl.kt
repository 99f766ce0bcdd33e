/*
 * Each method fetches the sdk through CalnovoPro.sdk() on every call and reads one preferences
 * flag; nothing is cached here.
 */
package com.calnovo.sdk.data.configuration

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository

/**
 * Reads what the hosting app lets the reader do from the sdk's preferences, so a change made there
 * applies to the next question asked.
 */
class ReaderConfigurationRepositoryImpl : ReaderConfigurationRepository {

    /**
     * PDF and text modes are separate flags, so both or neither may be enabled.
     */
    override fun isPdfReadingModeEnabled(): Boolean = CalnovoPro.sdk().preferences.isPdfModeEnabled

    override fun isTextReadingModeEnabled(): Boolean = CalnovoPro.sdk().preferences.isTextModeEnabled

    override fun isBookmarksEnabled(): Boolean = CalnovoPro.sdk().preferences.isBookmarkEnabled

    override fun isDownloadAllowed(): Boolean = CalnovoPro.sdk().preferences.isDownloadAllowed
}

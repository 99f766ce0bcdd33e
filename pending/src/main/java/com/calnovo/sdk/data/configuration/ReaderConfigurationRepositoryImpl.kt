package com.calnovo.sdk.data.configuration

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository

/**
 * What the hosting app lets the reader do, read from the sdk's preferences each time it is asked.
 */
class ReaderConfigurationRepositoryImpl : ReaderConfigurationRepository {

    override fun isPdfReadingModeEnabled(): Boolean = CalnovoPro.sdk().preferences.isPdfModeEnabled

    override fun isTextReadingModeEnabled(): Boolean = CalnovoPro.sdk().preferences.isTextModeEnabled

    override fun isBookmarksEnabled(): Boolean = CalnovoPro.sdk().preferences.isBookmarkEnabled

    override fun isDownloadAllowed(): Boolean = CalnovoPro.sdk().preferences.isDownloadAllowed
}

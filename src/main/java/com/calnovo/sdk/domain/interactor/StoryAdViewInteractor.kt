package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import java.io.File

/**
 * StoryAdViewInteractor.
 *
 * Interactor for ads of type [StoryAdViewItem].
 */
interface StoryAdViewInteractor {

    /**
     * Get ad file from db using [StoryAdViewItem.dbAdId] and get the file from the system.
     *
     * @param adViewItem [StoryAdViewItem].
     */
    suspend fun getAdFile(adViewItem: StoryAdViewItem): File

    /**
     * Get current reader theme selected by users using [UserRepository].
     */
    fun getReaderThemeFromPreferences(): ReaderTheme
}

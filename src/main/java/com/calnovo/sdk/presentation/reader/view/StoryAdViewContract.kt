/*
 * The view shows or hides loading and displays an already rendered ad file in the reader theme.
 * The actions load an ad item, may throw SQLException, and are notified on destroy.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import java.io.File
import java.sql.SQLException

interface StoryAdViewContract {

    interface View {
        fun showLoading()

        fun hideLoading()

        fun loadAd(renderedAd: File, readerTheme: ReaderTheme)
    }

    interface ViewActions {
        @Throws(SQLException::class)
        fun loadAd(storyAdViewItem: StoryAdViewItem)

        fun onDestroy()
    }
}

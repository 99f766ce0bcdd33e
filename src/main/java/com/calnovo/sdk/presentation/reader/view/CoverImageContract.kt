/*
 * Pairs a cover view that renders a cover item in a given reader theme with an action that loads
 * the cover and may throw SQLException.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import java.sql.SQLException

interface CoverImageContract {

    interface View {
        fun loadImage(coverImageViewItem: CoverImageViewItem, theme: ReaderTheme)
    }

    interface ViewActions {
        @Throws(SQLException::class)
        fun loadImage(coverImageViewItem: CoverImageViewItem)
    }
}

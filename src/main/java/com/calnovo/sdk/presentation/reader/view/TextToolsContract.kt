/*
 * ViewActions handles loading and the four theme buttons. The view reports its current read mode,
 * theme and font size, and restyles the dialog through one setup method per theme.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Contract of the text tools dialog: brightness, text size and the reader theme.
 */
interface TextToolsContract {

    interface View {
        /**
         * Despite the get prefix these are properties, each reporting the dialog's current state.
         */
        val getCurrentReadMode: ReadMode
        val getCurrentTheme: ReaderTheme
        val getCurrentFontSize: ReaderFontSize

        fun loadFontSize()

        fun loadScreenBrightness()

        fun loadPdfAvailablePreferences()

        fun onThemeModeChanged(themeModeToSet: ReaderTheme)

        fun setupDialogLightAppearance()

        fun setupDialogSepiaAppearance()

        fun setupDialogGreyAppearance()

        fun setupDialogDarkAppearance()
    }

    interface ViewActions {
        fun loadPreferences()

        fun loadCurrentTheme()

        /**
         * Lets the presenter check whether the dialog was opened in PDF mode.
         */
        fun isPdfMode(): Boolean

        fun onLightModeClicked()

        fun onSepiaModeClicked()

        fun onGreyModeClicked()

        fun onDarkModeClicked()
    }
}

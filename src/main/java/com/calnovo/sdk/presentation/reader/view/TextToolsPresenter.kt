/*
 * Presenter for the text tools dialog. It reads the current theme and read mode from the view and
 * pushes appearance and theme changes back. loadPreferences first loads brightness, then applies
 * the current theme's dialog appearance. It then loads PDF-specific preferences in PDF mode, or
 * the font size otherwise. Each theme button notifies the view only when the chosen theme differs
 * from the current one, so clicking the active theme does nothing.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

internal class TextToolsPresenter(private val view: TextToolsContract.View) :
    TextToolsContract.ViewActions {

    override fun loadPreferences() {
        view.loadScreenBrightness()
        loadCurrentTheme()
        if (isPdfMode()) {
            view.loadPdfAvailablePreferences()
        } else {
            view.loadFontSize()
        }
    }

    override fun loadCurrentTheme() {
        when (view.getCurrentTheme) {
            ReaderTheme.LIGHT -> view.setupDialogLightAppearance()
            ReaderTheme.SEPIA -> view.setupDialogSepiaAppearance()
            ReaderTheme.GREY -> view.setupDialogGreyAppearance()
            ReaderTheme.DARK -> view.setupDialogDarkAppearance()
        }
    }

    override fun isPdfMode() = view.getCurrentReadMode == ReadMode.PDF

    override fun onLightModeClicked() {
        if (view.getCurrentTheme != ReaderTheme.LIGHT) {
            view.onThemeModeChanged(ReaderTheme.LIGHT)
        }
    }

    override fun onSepiaModeClicked() {
        if (view.getCurrentTheme != ReaderTheme.SEPIA) {
            view.onThemeModeChanged(ReaderTheme.SEPIA)
        }
    }

    override fun onGreyModeClicked() {
        if (view.getCurrentTheme != ReaderTheme.GREY) {
            view.onThemeModeChanged(ReaderTheme.GREY)
        }
    }

    override fun onDarkModeClicked() {
        if (view.getCurrentTheme != ReaderTheme.DARK) {
            view.onThemeModeChanged(ReaderTheme.DARK)
        }
    }
}

/*
 * Drives TextToolsPresenter against a fake view that records, in order, each call the presenter
 * makes into calls. loadPreferences is expected to ask for brightness, then the appearance for the
 * view's current theme, then the PDF preferences in PDF mode or the font size in text mode. The
 * theme buttons are expected to report a change only for a theme other than the one the view
 * reports.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The text tools dialog's rules: what each reading mode loads, and theme buttons that change only
 * a theme that is not already set.
 */
class TextToolsPresenterTest {

    private val calls = mutableListOf<String>()

    /**
     * inner so that its calls land in the test's shared list; each test sets the mode and theme,
     * and the font size is fixed.
     */
    private inner class View(
        override val getCurrentReadMode: ReadMode,
        override val getCurrentTheme: ReaderTheme
    ) : TextToolsContract.View {
        override val getCurrentFontSize = ReaderFontSize.S6
        override fun loadFontSize() { calls += "font size" }
        override fun loadScreenBrightness() { calls += "brightness" }
        override fun loadPdfAvailablePreferences() { calls += "pdf" }
        override fun onThemeModeChanged(themeModeToSet: ReaderTheme) { calls += "theme $themeModeToSet" }
        override fun setupDialogLightAppearance() { calls += "light" }
        override fun setupDialogSepiaAppearance() { calls += "sepia" }
        override fun setupDialogGreyAppearance() { calls += "grey" }
        override fun setupDialogDarkAppearance() { calls += "dark" }
    }

    @Test
    fun eachReadingModeLoadsItsOwnPreferences() {
        TextToolsPresenter(View(ReadMode.PDF, ReaderTheme.SEPIA)).loadPreferences()
        assertEquals(listOf("brightness", "sepia", "pdf"), calls)

        calls.clear()
        // Recorded calls from the PDF case are cleared first, so this list holds only the
        // text-mode calls.
        TextToolsPresenter(View(ReadMode.TEXT, ReaderTheme.DARK)).loadPreferences()
        assertEquals(listOf("brightness", "dark", "font size"), calls)
    }

    @Test
    fun onlyAThemeOtherThanTheCurrentOneIsSet() {
        // The view's theme stays GREY throughout, so only the grey click is ignored and each of
        // the other three is reported.
        val presenter = TextToolsPresenter(View(ReadMode.TEXT, ReaderTheme.GREY))
        presenter.onGreyModeClicked()
        presenter.onLightModeClicked()
        presenter.onDarkModeClicked()
        presenter.onSepiaModeClicked()

        assertEquals(listOf("theme LIGHT", "theme DARK", "theme SEPIA"), calls)
    }
}

/*
 * Declares the preview reader's calls: deleting the article, reading and saving font size, theme
 * and brightness, and tracking a paywall action whose attributes arrive as strings keyed by int.
 */
package com.calnovo.sdk.domain.interactor

import android.util.SparseArray
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface PreviewArticleReaderInteractor {

    fun deleteArticle()

    fun getFontSizeFromPreferences(): ReaderFontSize

    fun getReaderScreenBrightnessFromPreferences(): Int

    fun getReaderThemeFromPreferences(): ReaderTheme

    fun saveFontSizeOnPreferences(fontSize: ReaderFontSize)

    fun saveReaderThemeOnPreferences(viewMode: ReaderTheme)

    fun saveScreenBrightnessOnPreferences(brightness: Int)

    fun trackEventPaywallAction(attrs: SparseArray<String>)
}


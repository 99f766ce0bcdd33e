/*
 * Pairs each stored reader setting with a property that reads it back and a method that saves it,
 * and adds one call that deletes the article.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface ArticleReaderInteractor {

    val readerScreenBrightnessFromPreferences: Int

    val fontSizeFromPreferences: ReaderFontSize

    val readerThemeFromPreferences: ReaderTheme

    fun saveScreenBrightnessOnPreferences(brightness: Int)

    fun saveFontSizeOnPreferences(fontSize: ReaderFontSize)

    fun saveReaderThemeOnPreferences(viewMode: ReaderTheme)

    fun deleteArticle()
}


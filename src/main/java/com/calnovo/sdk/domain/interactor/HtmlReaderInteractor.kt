/*
 * Extends the story interactor with what the HTML reader needs: whether PDF mode is on, an
 * article's name from its story id, saving the current position and mode of an issue, and reading
 * and saving font size, theme and brightness.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface HtmlReaderInteractor : BaseStoryInteractor {

    fun isPdfModeEnable(): Boolean

    fun getArticleNameByStoryId(issueId: Int, storyId: Int): String

    fun saveCurrentPageAndMode(issueInformation: IssueInformation, position: Int, isPdfMode: Boolean)

    fun getFontSizeFromPreferences(): ReaderFontSize

    fun getReaderThemeFromPreferences(): ReaderTheme

    fun getScreenBrightnessFromPreferences(): Int

    fun saveFontSizeOnPreferences(fontSize: ReaderFontSize)

    fun saveReaderThemeOnPreferences(theme: ReaderTheme)

    fun saveScreenBrightnessOnPreferences(brightness: Int)
}


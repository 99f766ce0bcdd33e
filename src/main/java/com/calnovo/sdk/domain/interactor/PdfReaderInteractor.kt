/*
 * Extends the page lookups with what the PDF reader needs: whether text mode is on, brightness and
 * theme settings, saving the current page, the folio label of a page index, and the issue's story
 * rows, story PDF rows and local story thumbnails. The story methods take no issue id, unlike the
 * folio lookup.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import java.io.File

interface PdfReaderInteractor : BasePdfPagesInteractor {

    fun isTextModeEnable(): Boolean

    fun getReaderScreenBrightnessFromPreferences(): Int

    fun getReaderThemeFromPreferences(): ReaderTheme

    fun saveReaderThemeOnPreferences(theme: ReaderTheme)

    fun saveScreenBrightnessOnPreferences(brightness: Int)

    fun saveCurrentPageAndMode(page: Int)

    fun getFolioNumberFromPageIndex(issueId: Int, pageIndex: Int): String

    fun getIssueStories(): List<StoriesTable>

    fun getStoryPageTablesPerIssue(): List<StoryPdfTable>

    fun getLocalStoryThumbnailPath(storyIndex: Int, url: String?): File?
}


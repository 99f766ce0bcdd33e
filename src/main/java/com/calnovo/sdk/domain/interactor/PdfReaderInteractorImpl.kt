/*
 * Backs the PDF reader screen. Theme and brightness are read from and written to the user
 * repository, and text mode comes from the reader configuration. The reading position is saved to
 * the database. Story, page and thumbnail lookups are scoped to the issue given in
 * issueInformation, except getFolioNumberFromPageIndex, which takes its issue id as an argument.
 * Page handling shared with other readers comes from BasePdfPagesInteractorImpl, which receives
 * the same database and file system repositories.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme
import java.io.File
import java.net.URL
import java.sql.SQLException

/**
 * Log tag taken from the class's simple name, used when a database write fails.
 */
private val TAG = PdfReaderInteractorImpl::class.java.simpleName

/**
 * Interactor class for the PDF reader screen
 */
internal class PdfReaderInteractorImpl(
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val issueInformation: IssueInformation,
    private var userRepository: UserRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository) : PdfReaderInteractor,
    BasePdfPagesInteractorImpl(databaseRepository, fileSystemRepository) {

  override fun isTextModeEnable(): Boolean = readerConfigurationRepository.isTextReadingModeEnabled

  override fun getReaderScreenBrightnessFromPreferences(): Int = userRepository.readerScreenBrightness

  /**
   * The stored theme value is turned back into a ReaderTheme by getReaderTheme;
   * saveReaderThemeOnPreferences stores theme.value, the inverse direction.
   */
  override fun getReaderThemeFromPreferences(): ReaderTheme = getReaderTheme(userRepository.readerTheme)

  override fun saveReaderThemeOnPreferences(theme: ReaderTheme) {
    userRepository.readerTheme = theme.value
  }

  override fun saveScreenBrightnessOnPreferences(brightness: Int) {
    userRepository.readerScreenBrightness = brightness
  }

  /**
   * Does nothing when the issue row is missing; a SQLException is logged and swallowed, so the
   * caller never learns the save failed.
   */
  override fun saveCurrentPageAndMode(page: Int) {
    try {
      val issue: IssuesTable? = databaseRepository.getIssue(issueInformation.issueId)
      issue?.let {
        it.lastReadPosition = page
        // Marks PDF as the last mode so the reader can reopen in the same mode at the saved page.
        it.lastReaderMode = ReadMode.PDF
        databaseRepository.createOrUpdateIssue(it)
      }
    } catch (exception: SQLException) {
      Log.e(TAG, exception.message, exception)
    }
  }

  override fun getFolioNumberFromPageIndex(issueId: Int, pageIndex: Int): String {
    // Returns an empty string when there is no page at that index or it has no folio number.
    return databaseRepository.getPageByIndex(issueId, pageIndex)?.folioNumber ?: ""
  }

  override fun getIssueStories(): List<StoriesTable> {
    return databaseRepository.getIssueStories(issueInformation.issueId)
  }

  override fun getStoryPageTablesPerIssue(): List<StoryPdfTable> {
    return databaseRepository.getStoriesPerPageOnIssue(issueInformation.issueId)
  }

  override fun getLocalStoryThumbnailPath(storyIndex: Int, url: String?): File? {
    // A null or empty url yields null without touching the file system.
    return if (url.isNullOrEmpty()) {
      null
    } else {
      // The URL constructor throws MalformedURLException for a malformed non-empty string; the
      // local file name is derived from the parsed URL.
      val fileName = fileSystemRepository.getFileNameFromUrl(URL(url))
      return fileSystemRepository.getStoryFile(issueInformation.publicationId, issueInformation.issueId, storyIndex,
          fileName)
    }
  }
}

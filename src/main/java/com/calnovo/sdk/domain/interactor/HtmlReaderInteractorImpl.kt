/*
 * Serves the HTML reader with data from the database and with stored reading preferences. Story
 * titles and the last read position go through DatabaseRepository. Font size, theme and screen
 * brightness go through UserRepository, stored as raw values and turned back into ReaderFontSize
 * and ReaderTheme on read. Whether PDF mode is enabled comes from ReaderConfigurationRepository.
 * Database failures are logged and swallowed.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

import app.analytics.Analytics

import java.sql.SQLException

/**
 * The !! makes construction throw NullPointerException if the repository passed in is null.
 */
internal class HtmlReaderInteractorImpl(repository: DatabaseRepository?,
    private val userRepository: UserRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository)
  : BaseStoryInteractorImpl(
    repository!!),
    HtmlReaderInteractor {

  companion object {
    private val TAG = HtmlReaderInteractorImpl::class.java.simpleName
  }

  override fun isPdfModeEnable(): Boolean = readerConfigurationRepository.isPdfReadingModeEnabled()

  /**
   * A missing story or a null title is reported to Analytics and yields an empty string. A
   * SQLException is only logged locally and also yields an empty string.
   */
  override fun getArticleNameByStoryId(issueId: Int, storyId: Int): String =
      try {
        databaseRepository.getStoryById(issueId, storyId)?.title
            ?: logNullPointer(issueId, storyId)
      } catch (exception: SQLException) {
        Log.e(TAG, exception.message, exception)
        ""
      }

  private fun logNullPointer(issueId: Int, storyId: Int): String {
    val exception = NullPointerException(
        "Issue id $issueId with story id $storyId was not found")
    Analytics.logError(TAG, exception.message!!, exception)
    return ""
  }

  /**
   * Does nothing when the issue row is not found; otherwise it overwrites the position and mode
   * and writes the row back.
   */
  override fun saveCurrentPageAndMode(issueInformation: IssueInformation, position: Int,
      isPdfMode: Boolean) {
    try {
      val issue = databaseRepository.getIssue(issueInformation.issueId)
      issue?.let {
        it.lastReadPosition = position
        it.lastReaderMode = ReadMode.TEXT
        databaseRepository.createOrUpdateIssue(it)
      }
    } catch (exception: SQLException) {
      Log.e(TAG, exception.message, exception)
    }
  }

  override fun getFontSizeFromPreferences(): ReaderFontSize =
      getReaderFontSize(userRepository.getReaderFontSize())

  override fun getReaderThemeFromPreferences(): ReaderTheme =
      getReaderTheme(userRepository.getReaderTheme())

  override fun getScreenBrightnessFromPreferences(): Int =
      userRepository.getReaderScreenBrightness()

  /**
   * Stores fontSize.value, which getFontSizeFromPreferences maps back through getReaderFontSize.
   */
  override fun saveFontSizeOnPreferences(fontSize: ReaderFontSize) {
    userRepository.setReaderFontSize(fontSize.value)
  }

  override fun saveReaderThemeOnPreferences(theme: ReaderTheme) {
    userRepository.setReaderTheme(theme.value)
  }

  override fun saveScreenBrightnessOnPreferences(brightness: Int) {
    userRepository.setReaderScreenBrightness(brightness)
  }
}

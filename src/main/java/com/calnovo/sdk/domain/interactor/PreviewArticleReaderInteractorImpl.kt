/*
 * Backs the preview article reader screen. Font size, theme and brightness preferences are read
 * from and written to the user repository as their stored values, and paywall actions go to the
 * event tracker. deleteArticle clears the preview article directory.
 */
package com.calnovo.sdk.domain.interactor

import android.util.SparseArray
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

/**
 * Interactor class for the article reader screen
 */
internal class PreviewArticleReaderInteractorImpl(private val userRepository: UserRepository,
    private val analyticsRepository: EventTracker,
    private val fileSystemRepository: FileSystemRepository)
  : PreviewArticleReaderInteractor {

  override fun deleteArticle() {
    // Only the directory's contents are removed, through the same repository that supplies its
    // location.
    fileSystemRepository.deleteDirectoryContents(fileSystemRepository.getPreviewArticleDir())
  }

  /**
   * The stored font size value is mapped back to a ReaderFontSize, and saveFontSizeOnPreferences
   * stores fontSize.value.
   */
  override fun getFontSizeFromPreferences(): ReaderFontSize = getReaderFontSize(userRepository.readerFontSize)

  override fun getReaderScreenBrightnessFromPreferences(): Int = userRepository.readerScreenBrightness

  override fun getReaderThemeFromPreferences(): ReaderTheme = getReaderTheme(userRepository.readerTheme)

  override fun saveFontSizeOnPreferences(fontSize: ReaderFontSize) {
    userRepository.readerFontSize = fontSize.value
  }

  override fun saveReaderThemeOnPreferences(viewMode: ReaderTheme) {
    userRepository.readerTheme = viewMode.value
  }

  override fun saveScreenBrightnessOnPreferences(brightness: Int) {
    userRepository.readerScreenBrightness = brightness
  }

  override fun trackEventPaywallAction(attrs: SparseArray<String>) {
    // The event is identified by a string resource id, with the caller's attributes passed through
    // unchanged.
    analyticsRepository.trackAction(R.string.zsdk_an_action_event_paywall, attrs)
  }
}

/*
 * Keeps the reader's display settings and the downloaded article storage behind the
 * ArticleReaderInteractor interface. Preferences are read from and written to UserRepository. On
 * reading, the stored values are mapped through getReaderFontSize and getReaderTheme, and on
 * saving, each enum's value is stored, so the two directions must agree on those values.
 * deleteArticle works on the file system side only.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

internal class ArticleReaderInteractorImpl internal constructor(
    private val userRepository: UserRepository,
    private val fileSystemRepository: FileSystemRepository
) : ArticleReaderInteractor {

    /**
     * None of these getters caches anything, so each access queries UserRepository again and sees
     * the latest saved value.
     */
    override val readerScreenBrightnessFromPreferences: Int
        get() = userRepository.readerScreenBrightness

    override val fontSizeFromPreferences: ReaderFontSize
        get() = getReaderFontSize(userRepository.getReaderFontSize())

    override val readerThemeFromPreferences: ReaderTheme
        get() = getReaderTheme(userRepository.getReaderTheme())

    override fun saveScreenBrightnessOnPreferences(brightness: Int) {
        userRepository.setReaderScreenBrightness(brightness)
    }

    override fun saveFontSizeOnPreferences(fontSize: ReaderFontSize) {
        // The stored value is what getReaderFontSize maps back when fontSizeFromPreferences is
        // read.
        userRepository.setReaderFontSize(fontSize.value)
    }

    override fun saveReaderThemeOnPreferences(viewMode: ReaderTheme) {
        userRepository.setReaderTheme(viewMode.value)
    }

    override fun deleteArticle() {
        // Passes the article directory from getArticleDir to deleteDirectoryContents.
        fileSystemRepository.deleteDirectoryContents(fileSystemRepository.getArticleDir())
    }
}

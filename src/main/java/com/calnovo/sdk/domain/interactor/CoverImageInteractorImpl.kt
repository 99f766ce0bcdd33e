/*
 * Implements CoverImageInteractor by reading the stored theme from UserRepository on every call
 * and mapping it through getReaderTheme, so nothing is cached.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.getReaderTheme

internal class CoverImageInteractorImpl internal constructor(
    private val userRepository: UserRepository
) : CoverImageInteractor {

    override fun getReaderThemeFromPreferences(): ReaderTheme =
        getReaderTheme(userRepository.getReaderTheme())
}

/*
 * Exposes the reader theme saved in preferences for cover image display.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface CoverImageInteractor {
    fun getReaderThemeFromPreferences(): ReaderTheme
}

package com.calnovo.sdk.presentation.reader.event

import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Event used when the reader theme is changed.
 */
data class ChangeThemeModeEvent(
    val oldTheme: ReaderTheme,
    val newTheme: ReaderTheme
)

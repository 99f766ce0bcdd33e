/*
 * There is one callback per ReaderTheme value, so implementers must handle LIGHT, SEPIA, GREY and
 * DARK.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * What a reader part does when the reader theme is set to each of the four themes.
 */
interface ReaderThemeContract {
    fun onLightThemeSelected()

    fun onSepiaThemeSelected()

    fun onGreyThemeSelected()

    fun onDarkThemeSelected()
}

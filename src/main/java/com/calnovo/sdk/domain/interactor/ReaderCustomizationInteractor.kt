/*
 * Declares what the customization screen reads: the current brightness, the font size as a Float,
 * which of four themes is selected, and a mutable list of HowToNavigateOption values.
 */
package com.calnovo.sdk.domain.interactor

interface ReaderCustomizationInteractor {

    fun getCurrentBrightness(): Int

    fun getCurrentFontSize(): Float

    fun getHowToNavigateOptions(): MutableList<HowToNavigateOption>

    fun isReaderDarkThemeSelected(): Boolean

    fun isReaderGreyThemeSelected(): Boolean

    fun isReaderLightThemeSelected(): Boolean

    fun isReaderSepiaThemeSelected(): Boolean

    enum class HowToNavigateOption {
        TAP_ON,
        SWIPE,
        PDF_MODE,
        TEXT_MODE,
        TEXT_TOOLS,
        BOOKMARK,
        CONTENT_OVERVIEW
    }
}

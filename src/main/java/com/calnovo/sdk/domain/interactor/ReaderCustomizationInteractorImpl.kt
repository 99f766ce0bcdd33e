/*
 * Reads the reader's saved brightness, font size and theme from the user repository, and builds
 * the navigation help options from the feature flags in the reader configuration repository. Each
 * theme check compares the stored theme value with the value of one ReaderTheme constant.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor.HowToNavigateOption
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * ReaderCustomizationInteractorImpl
 *
 * Implements [ReaderCustomizationInteractor] {@inheritDoc}.
 */
internal class ReaderCustomizationInteractorImpl(
    private val userRepository: UserRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository
) : ReaderCustomizationInteractor {

    override fun getCurrentBrightness(): Int = userRepository.getReaderScreenBrightness()

    override fun getCurrentFontSize(): Float = userRepository.getReaderFontSize()

    /**
     * The order is fixed: TAP_ON, then BOOKMARK if bookmarks are on, then TEXT_TOOLS, then SWIPE
     * and CONTENT_OVERVIEW if text reading mode is on. For example, bookmarks off, text mode on
     * and PDF off gives [TAP_ON, TEXT_TOOLS, SWIPE, CONTENT_OVERVIEW].
     */
    override fun getHowToNavigateOptions(): MutableList<HowToNavigateOption> {
        val navigateOptions = mutableListOf<HowToNavigateOption>()

        navigateOptions.add(HowToNavigateOption.TAP_ON)

        if (readerConfigurationRepository.isBookmarksEnabled) {
            navigateOptions.add(HowToNavigateOption.BOOKMARK)
        }

        navigateOptions.add(HowToNavigateOption.TEXT_TOOLS)

        if (readerConfigurationRepository.isTextReadingModeEnabled) {
            navigateOptions.apply {
                add(HowToNavigateOption.SWIPE)
                add(HowToNavigateOption.CONTENT_OVERVIEW)
            }

            // This check is nested, so TEXT_MODE and PDF_MODE are added only when both text and
            // PDF reading modes are enabled; PDF mode alone adds nothing.
            if (readerConfigurationRepository.isPdfReadingModeEnabled) {
                navigateOptions.apply {
                    add(HowToNavigateOption.TEXT_MODE)
                    add(HowToNavigateOption.PDF_MODE)
                }
            }
        }

        return navigateOptions
    }

    override fun isReaderDarkThemeSelected(): Boolean =
        ReaderTheme.DARK.value == userRepository.getReaderTheme()

    override fun isReaderGreyThemeSelected(): Boolean =
        ReaderTheme.GREY.value == userRepository.getReaderTheme()

    override fun isReaderLightThemeSelected(): Boolean =
        ReaderTheme.LIGHT.value == userRepository.getReaderTheme()

    override fun isReaderSepiaThemeSelected(): Boolean =
        ReaderTheme.SEPIA.value == userRepository.getReaderTheme()
}

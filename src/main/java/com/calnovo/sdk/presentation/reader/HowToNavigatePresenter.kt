/*
 * Sets up the how-to-navigate screen. It tells the view which of four reader themes to style
 * itself with. It also turns the interactor's navigation options into resource ids the view can
 * show. Each option becomes a Triple of title string, description string and illustration
 * drawable, kept in the interactor's order.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.sdk.R
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract

class HowToNavigatePresenter(
    private val view: HowToNavigateContract.View,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor
) : HowToNavigateContract.ViewActions {

    override fun checkCurrentThemeForDisplay() {
        // Checks run in the order light, sepia, grey, dark, and the first true one wins. If none
        // is true, the view gets no setup call at all.
        when {
            readerCustomizationInteractor.isReaderLightThemeSelected() -> view.setupLightTheme()
            readerCustomizationInteractor.isReaderSepiaThemeSelected() -> view.setupSepiaTheme()
            readerCustomizationInteractor.isReaderGreyThemeSelected() -> view.setupGreyTheme()
            readerCustomizationInteractor.isReaderDarkThemeSelected() -> view.setupDarkTheme()
        }
    }

    override fun getHowToNavigateOptions(): List<Triple<Int, Int, Int>> {
        // The result has the same size and order as the interactor's list, duplicates included.
        return readerCustomizationInteractor.getHowToNavigateOptions().map {
            getHowToNavigateItem(it)
        }
    }

    private fun getHowToNavigateItem(option: ReaderCustomizationInteractor.HowToNavigateOption): Triple<Int, Int, Int> {
        // The when is an expression with no else branch, so the compiler requires every
        // HowToNavigateOption to be covered. A new option won't compile until a Triple is added
        // here.
        return when (option) {
            ReaderCustomizationInteractor.HowToNavigateOption.TAP_ON -> Triple(
                R.string.tap_on_title,
                R.string.tap_on_description,
                R.drawable.ic_how_to_nav_tap_on_screen
            )

            ReaderCustomizationInteractor.HowToNavigateOption.SWIPE -> Triple(
                R.string.swipe_title,
                R.string.swipe_desc,
                R.drawable.ic_how_to_nav_swipe_right_to_left
            )

            ReaderCustomizationInteractor.HowToNavigateOption.PDF_MODE -> Triple(
                R.string.pdf_mode_title,
                R.string.pdf_mode_description,
                R.drawable.ic_how_to_nav_pdf_mode
            )

            ReaderCustomizationInteractor.HowToNavigateOption.TEXT_MODE -> Triple(
                R.string.text_mode_title,
                R.string.text_mode_description,
                R.drawable.ic_how_to_nav_text_mode
            )

            ReaderCustomizationInteractor.HowToNavigateOption.TEXT_TOOLS -> Triple(
                R.string.text_tools_title,
                R.string.text_tools_description,
                R.drawable.ic_how_to_nav_text_tools
            )

            ReaderCustomizationInteractor.HowToNavigateOption.BOOKMARK -> Triple(
                R.string.bookmark_title,
                R.string.bookmark_description,
                R.drawable.ic_how_to_nav_bookmarks
            )

            // CONTENT_OVERVIEW is shown with the pages-overview title and description strings.
            ReaderCustomizationInteractor.HowToNavigateOption.CONTENT_OVERVIEW -> Triple(
                R.string.pages_overview_title,
                R.string.pages_overview_description,
                R.drawable.ic_how_to_nav_content_overview
            )
        }
    }
}

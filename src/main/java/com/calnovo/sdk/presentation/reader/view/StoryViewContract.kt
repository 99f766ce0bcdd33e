/*
 * Contract between a story page and its presenter. The view renders story HTML with a theme and
 * font size, shows or hides the metered-paywall free-articles header and the conversion box,
 * allows or blocks rotation, and reports tracking events. The actions react to scrolling, reaching
 * the end of the scroll, theme changes, story loading and the metered-paywall result.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.presentation.common.view.BaseViewContract
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface StoryViewContract {

    interface View : BaseViewContract {
        fun showLoading()

        fun hideLoading()

        fun loadStory(html: String, readerTheme: ReaderTheme, selectedFontSize: ReaderFontSize)

        fun showUnexpectedError()

        fun getCurrentStoryIndex(): Int

        fun getReaderOrientation(): String
        fun getReaderDeviceType(): String

        /**
         * Receives the paywall entity together with two counts that the view uses to build the
         * header.
         */
        fun showFreeArticlesAvailableHeader(
            meteredPaywallEntity: MeteredPaywallEntity,
            freeTrackerArticleCount: Int,
            freeArticlesExceedCount: Int
        )

        fun hideFreeArticlesAvailableHeader()

        fun trackClickReaderHyperlink(
            storyViewItem: BaseStoryViewItem,
            currentStoryIndex: Int,
            url: String,
            readMode: ReadMode,
            hasInsider: Boolean?
        )

        fun showConversionBox(article: ArticleViewItem)

        /**
         * Takes the theme as an Int, while changeViewMode and loadStory take ReaderTheme values.
         */
        fun setViewsViewMode(readerTheme: Int)

        fun allowRotation()

        fun blockRotation()

        fun trackConversionBoxOpened(article: ArticleViewItem)

        fun trackConversionBoxClose(article: ArticleViewItem)

        fun onScrollHtmlBody()

        fun onWebViewClicked()

        fun changeFontSize(selectedFontSize: ReaderFontSize)

        fun changeViewMode(currentTheme: ReaderTheme, newTheme: ReaderTheme)
    }

    interface ViewActions {
        fun onScroll()
        fun onThemeChanged(readerTheme: ReaderTheme)
        fun loadStory()
        fun onScrollEndReached()
        /**
         * Both arguments are nullable, so implementations must cope with a missing paywall entity
         * or a missing story item.
         */
        fun onMeteredPaywallLoaded(
            meteredPaywall: MeteredPaywallEntity?,
            baseStoryViewItem: BaseStoryViewItem?
        )
    }
}

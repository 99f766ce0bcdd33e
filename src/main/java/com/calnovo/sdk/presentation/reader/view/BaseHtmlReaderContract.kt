/*
 * The presenter loads the stories and the saved preferences and pushes them to the view through
 * loadStories and loadTextToolsPreferences. Font and theme changes reach the presenter as old and
 * new values, so it can both apply the change and report the pair to the tracking calls.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Contract shared by the text readers (issue articles, explore articles and previews): loading the
 * stories and the text tools' font size, theme and brightness.
 */
interface BaseHtmlReaderContract {

    interface View {
        /**
         * Takes BaseStoryViewItem entries, the base type, while getStory returns the narrower
         * StoryViewItem.
         */
        fun loadStories(storyViewItemList: ArrayList<BaseStoryViewItem>)

        /**
         * Nullable, so callers must handle there being no current story.
         */
        fun getStory(): StoryViewItem?

        fun setTitle(publicationName: String, issueName: String)

        /**
         * Hands the view the font size, theme and brightness together, so all three tools start
         * from the saved state.
         */
        fun loadTextToolsPreferences(
            fontSizeFromPreferences: ReaderFontSize,
            themeFromPreferences: ReaderTheme,
            currentBrightness: Int
        )

        fun changeFontSize(newFontSize: ReaderFontSize)

        fun changeThemeMode(oldReaderTheme: ReaderTheme, newReaderTheme: ReaderTheme)

        fun showTextTools()

        fun trackOnTextToolsClicked()

        /**
         * Each tracking call carries publication, issue and article ids along with both the old
         * and the new value.
         */
        fun trackChangeFontSize(
            publicationId: Int,
            issueId: Int,
            articleId: Int,
            oldSize: ReaderFontSize,
            newSize: ReaderFontSize
        )

        fun trackChangeMode(
            publicationId: Int,
            issueId: Int,
            articleId: Int,
            oldViewMode: ReaderTheme,
            newViewMode: ReaderTheme
        )
    }

    interface Presenter {
        fun loadStories()

        fun loadViewMode()

        fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize)

        fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme)

        fun onTextToolsClicked()

        fun onTextToSpeechClicked()

        /**
         * Brightness is an Int, the same type loadTextToolsPreferences hands back as
         * currentBrightness.
         */
        fun saveScreenBrightnessValue(brightness: Int)
    }
}

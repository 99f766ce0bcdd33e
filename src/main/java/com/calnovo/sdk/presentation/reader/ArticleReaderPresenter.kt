/*
 * Drives a reader for a single article: it takes the article's metadata, gives the view a title
 * and a one-item story list, and turns text-tool changes into stored preferences that the view
 * also tracks and applies. The ids, names and title all come from the lateinit articleInformation.
 * So setArticleInformation must run before loadStories, onFontSizeChanged, onReaderThemeChanged or
 * onTextToSpeechClicked, or those calls throw UninitializedPropertyAccessException. loadViewMode,
 * saveScreenBrightnessValue and onTextToolsClicked don't read it, and closeArticle just hands off
 * to the interactor's deleteArticle.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor
import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

class ArticleReaderPresenter(
    private val view: BaseHtmlReaderContract.View,
    private val readerInteractor: ArticleReaderInteractor,
    private val sdkNavigator: SdkNavigator
) : ArticleReaderContract.Presenter {

    /**
     * Set only through setArticleInformation. Its publication, issue and article ids go with every
     * tracking call and with the text-to-speech navigation.
     */
    private lateinit var articleInformation: ArticleInformation

    /**
     * Wraps the current article in a list holding exactly one ArticleViewItem, so the reader gets
     * a single story to page through.
     */
    private fun createStoryViewItems(): ArrayList<BaseStoryViewItem> {
        val storiesViewItems: ArrayList<BaseStoryViewItem> = ArrayList()
        storiesViewItems.add(ArticleViewItem(articleInformation.publicationId, articleInformation.issueId,
            articleInformation.id, articleInformation.issueName, articleInformation.issueCover, articleInformation.publicationName,articleInformation.title, articleInformation.isFeaturedArticle))

        return storiesViewItems
    }

    override fun closeArticle() = readerInteractor.deleteArticle()

    override fun loadStories() {
        view.setTitle(articleInformation.publicationName, articleInformation.issueName)
        view.loadStories(createStoryViewItems())
    }

    /**
     * Reads the three stored text-tool values (font size, theme and brightness) and hands them to
     * the view in one call, so it can restore all of them together.
     */
    override fun loadViewMode() =
            view.loadTextToolsPreferences(
                readerInteractor.fontSizeFromPreferences,
                readerInteractor.readerThemeFromPreferences,
                readerInteractor.readerScreenBrightnessFromPreferences
            )

    /**
     * Stores the new size, reports both sizes with the article's ids for tracking, then applies
     * only the new size to the view.
     */
    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        readerInteractor.saveFontSizeOnPreferences(newFontSize)
        view.trackChangeFontSize(articleInformation.publicationId, articleInformation.issueId, articleInformation.id, oldFontSize, newFontSize)
        view.changeFontSize(newFontSize)
    }

    override fun onReaderThemeChanged(
        oldViewMode: ReaderTheme,
        newViewMode: ReaderTheme
    ) {
        readerInteractor.saveReaderThemeOnPreferences(newViewMode)
        view.trackChangeMode(articleInformation.publicationId, articleInformation.issueId, articleInformation.id, oldViewMode, newViewMode)
        // Unlike changeFontSize, the view gets both the old and the new theme here.
        view.changeThemeMode(oldViewMode, newViewMode)
    }

    override fun onTextToSpeechClicked() {
        // Always passes StoryType.FEATURED, whatever the article's isFeaturedArticle flag holds.
        sdkNavigator.navigateToTextToSpeech(StoryType.FEATURED, articleInformation.publicationId, articleInformation.issueId, articleInformation.id, articleInformation.publicationName, articleInformation.issueName, articleInformation.title, articleInformation.image)
    }

    override fun onTextToolsClicked() {
        view.showTextTools()
        view.trackOnTextToolsClicked()
    }

    /**
     * Only stored; nothing on the view is called here.
     */
    override fun saveScreenBrightnessValue(brightness: Int) {
        readerInteractor.saveScreenBrightnessOnPreferences(brightness)
    }

    override fun setArticleInformation(articleInformation: ArticleInformation) {
        this.articleInformation = articleInformation

    }


}

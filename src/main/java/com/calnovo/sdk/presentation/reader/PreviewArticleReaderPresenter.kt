/*
 * Drives a reader screen that shows one preview article, taking every value from the
 * PreviewArticleInformation given at construction. loadStories sets the title and hands the view a
 * single preview item. loadViewMode restores the stored font size, theme and brightness from the
 * interactor. Each change handler saves the value through the interactor, reports the change to
 * the view for tracking, and then applies it. Paywall tracking and text-to-speech navigation reuse
 * the same article ids, and closeArticle asks the interactor to delete the article.
 */
package com.calnovo.sdk.presentation.reader

import android.util.SparseArray
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.interactor.PreviewArticleReaderInteractor
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.PreviewArticleViewItem
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Holds no mutable state of its own, so one instance serves exactly one preview article.
 */
class PreviewArticleReaderPresenter(
    private val view: BaseHtmlReaderContract.View,
    private val previewArticleReaderInteractor: PreviewArticleReaderInteractor,
    private val previewArticleInformation: PreviewArticleInformation,
    private val sdkNavigator: SdkNavigator
) : PreviewArticleContract.Presenter {

    override fun loadStories() {
        view.setTitle(previewArticleInformation.publicationName, previewArticleInformation.issueName)
        view.loadStories(createStoryViewItems())
    }

    /**
     * Sends all three stored settings to the view in one call, so font size, theme and brightness
     * are restored together.
     */
    override fun loadViewMode() {
        view.loadTextToolsPreferences(
            previewArticleReaderInteractor.getFontSizeFromPreferences(),
            previewArticleReaderInteractor.getReaderThemeFromPreferences(),
            previewArticleReaderInteractor.getReaderScreenBrightnessFromPreferences()
        )
    }

    /**
     * The order is save, then track, then apply. The old size is used only for the tracking call,
     * and the view is given just the new size.
     */
    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        previewArticleReaderInteractor.saveFontSizeOnPreferences(newFontSize)

        view.trackChangeFontSize(
            previewArticleInformation.publicationId,
            previewArticleInformation.issueId,
            previewArticleInformation.id,
            oldFontSize,
            newFontSize
        )
        view.changeFontSize(newFontSize)
    }

    /**
     * Uses the same save, track and apply order as the font handler. Unlike changeFontSize,
     * changeThemeMode also receives the old theme, so for DARK to SEPIA the view is told both
     * values.
     */
    override fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme) {
        previewArticleReaderInteractor.saveReaderThemeOnPreferences(newViewMode)
        view.trackChangeMode(
            previewArticleInformation.publicationId,
            previewArticleInformation.issueId,
            previewArticleInformation.id,
            oldViewMode,
            newViewMode
        )
        view.changeThemeMode(oldViewMode, newViewMode)
    }

    override fun onTextToSpeechClicked() {
        // Tags the story as PREVIEW and passes the ids, names, title and image, so the speech
        // screen gets everything from this preview's information.
        sdkNavigator.navigateToTextToSpeech(
            StoryType.PREVIEW,
            previewArticleInformation.publicationId,
            previewArticleInformation.issueId,
            previewArticleInformation.id,
            previewArticleInformation.publicationName,
            previewArticleInformation.issueName,
            previewArticleInformation.title,
            previewArticleInformation.image
        )
    }

    override fun onTextToolsClicked() {
        view.showTextTools()
        view.trackOnTextToolsClicked()
    }

    /**
     * Only persists the value; this method does not update the view.
     */
    override fun saveScreenBrightnessValue(value: Int) {
        previewArticleReaderInteractor.saveScreenBrightnessOnPreferences(value)
    }

    /**
     * Builds the analytics parameters from the argument, which shadows the constructor property of
     * the same name.
     */
    override fun trackEventPaywall(previewArticleInformation: PreviewArticleInformation) {
        previewArticleReaderInteractor.trackEventPaywallAction(
            obtainIssueTocInformationParams(
                previewArticleInformation
            )
        )
    }

    override fun closeArticle() {
        previewArticleReaderInteractor.deleteArticle()
    }

    /**
     * The list always holds one item, and that item carries the ids, excerpt and title rather than
     * a full article body.
     */
    private fun createStoryViewItems(): ArrayList<BaseStoryViewItem> {
        val items = ArrayList<BaseStoryViewItem>()

        items.add(
            PreviewArticleViewItem(
                previewArticleInformation.publicationId,
                previewArticleInformation.issueId,
                previewArticleInformation.id,
                previewArticleInformation.excerpt,
                previewArticleInformation.title
            )
        )

        return items
    }

    /**
     * Keys are the Int ids of string resources, and each key is put once. Numeric ids are stored
     * as decimal text, so a publicationId of 42 becomes "42".
     */
    private fun obtainIssueTocInformationParams(information: PreviewArticleInformation): SparseArray<String> {
        val paramsMap = SparseArray<String>()
        paramsMap.put(
            R.string.zsdk_an_param_publication_id,
            information.publicationId.toString()
        )
        paramsMap.put(
            R.string.zsdk_an_param_publication_name,
            information.publicationName
        )
        paramsMap.put(
            R.string.zsdk_an_param_issue_id,
            information.issueId.toString()
        )
        paramsMap.put(
            R.string.zsdk_an_param_article_id,
            information.id.toString()
        )
        paramsMap.put(
            R.string.zsdk_an_param_article_name,
            information.title
        )

        return paramsMap
    }
}

package com.calnovo.sdk.presentation.reader.view

import android.view.ActionMode
import com.calnovo.sdk.domain.model.WikiDefinition
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface ReaderWebViewContract {

    /**
     * The view also implements InternalWebInterface.
     */
    interface View : InternalWebInterface {
        fun onDefinitionSuccess(wikiDefinition: WikiDefinition)
        fun onDefinitionNoResults(wikiDefinition: WikiDefinition)
        fun onDefinitionError(throwable: Throwable)
        fun openDefinitionBS(articleLanguage: String)
        fun sendJavascriptToView(javascript: String)
        /**
         * The Boolean result tells the caller whether the menu action was handled.
         */
        fun onTextMenuActionClicked(menuItemId: Int, actionMode: ActionMode?): Boolean
        /**
         * progressBarBackground is passed as a String, while newBackground is an Int.
         */
        fun onViewModeChanged(viewMode: ReaderTheme, newBackground: Int, progressBarBackground: String)
        fun setContainsCTA(containsCTA: Boolean)
    }

    interface Presenter {
        /**
         * Text actions take a nullable selection, so each one must cope with no selection.
         */
        fun isTranslateAvailable(): Boolean
        fun setThemeStyle(style: String?)
        fun shareText(selection: String?)
        fun translateText(selection: String?)
        fun changeTheme(viewMode: ReaderTheme)
        fun getArticleLanguage(selection: String?)
        fun copyText(selection: String?)
        fun getThemeStyle(): String?
        fun wikiText(selection: String?)
        fun searchText(selection: String?)
        fun getViewMode(): ReaderTheme
        fun setViewMode(viewMode: ReaderTheme)
        fun applyJavascript()
        fun setFontSize(size: String)
        fun setContainsCTA(containsCTA: Boolean)
    }
}

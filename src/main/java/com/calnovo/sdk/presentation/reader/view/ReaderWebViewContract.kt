/*
 * Splits the reader web view into a view and a presenter. The view receives dictionary lookup
 * results or errors, JavaScript to run, and theme changes with their backgrounds. The presenter
 * holds the current theme and style string and handles selected-text actions such as share,
 * translate, copy, search and lookup. The view also extends InternalWebInterface, and both sides
 * carry a setContainsCTA flag.
 */
package com.calnovo.sdk.presentation.reader.view

import android.view.ActionMode
import com.calnovo.sdk.domain.model.WikiDefinition
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface ReaderWebViewContract {

    interface View : InternalWebInterface {
        fun onDefinitionSuccess(wikiDefinition: WikiDefinition)
        fun onDefinitionNoResults(wikiDefinition: WikiDefinition)
        fun onDefinitionError(throwable: Throwable)
        fun openDefinitionBS(articleLanguage: String)
        fun sendJavascriptToView(javascript: String)
        fun onTextMenuActionClicked(menuItemId: Int, actionMode: ActionMode): Boolean
        fun onViewModeChanged(viewMode: ReaderTheme, newBackground: Int, progressBarBackground: String)
        fun setContainsCTA(containsCTA: Boolean)
    }

    interface Presenter {
        var viewMode: ReaderTheme
        var themeStyle: String
        fun isTranslateAvailable(): Boolean
        fun shareText(text: String)
        fun translateText(text: String)
        fun changeTheme(viewMode: ReaderTheme)
        fun getArticleLanguage(contents: String)
        fun copyText(text: String)
        fun wikiText(text: String)
        fun searchText(text: String)
        fun applyJavascript()
        fun setFontSize(fontSize: String)
        fun setContainsCTA(containsCTA: Boolean)
    }
}

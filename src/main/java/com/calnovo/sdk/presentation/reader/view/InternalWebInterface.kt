/*
 * Each call carries the selected or loaded text; onSelectionPositionUpdated alone gives the
 * selection's box as x, y, width and height.
 */
package com.calnovo.sdk.presentation.reader.view

/**
 * What the article page's script reports to the reader's web view through the JavaScript bridge.
 */
interface InternalWebInterface {
    fun onSelectionPositionUpdated(x: Float, y: Float, width: Float, height: Float)

    fun onHtmlContentsLoaded(contents: String)

    fun onShareRequested(text: String)

    fun onDefinitionRequested(text: String)

    fun onTranslationRequested(text: String)

    fun onSearchRequested(text: String)

    fun onTextCopied(text: String)
}

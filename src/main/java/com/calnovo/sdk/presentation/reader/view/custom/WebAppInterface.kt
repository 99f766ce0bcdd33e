/*
 * Exposes methods that the reader's web page can call from JavaScript, and passes each call
 * straight on to the listener with its arguments unchanged. The WebView runs these methods on its
 * own background thread rather than the main thread, so any listener that touches views has to
 * switch threads itself.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.webkit.JavascriptInterface
import com.calnovo.sdk.presentation.reader.view.InternalWebInterface

/** Receives calls from the reader's web page and forwards them to the listener. */
internal class WebAppInterface(
    var context: Context,
    val listener: InternalWebInterface
) {
    /**
     * Only methods with this annotation can be called from page script.
     */
    @JavascriptInterface
    fun getSelectionPosition(left: Float, top: Float, right: Float, bottom: Float) {
        // Passes the four edges of the selection rectangle in the same order they were received.
        listener.onSelectionPositionUpdated(left, top, right, bottom)
    }

    @JavascriptInterface
    fun getHtmlContents(contents: String) {
        listener.onHtmlContentsLoaded(contents)
    }

    @JavascriptInterface
    fun shareText(text: String) {
        listener.onShareRequested(text)
    }

    @JavascriptInterface
    fun defineText(text: String) {
        listener.onDefinitionRequested(text)
    }

    @JavascriptInterface
    fun translateText(text: String) {
        listener.onTranslationRequested(text)
    }

    @JavascriptInterface
    fun searchText(text: String) {
        listener.onSearchRequested(text)
    }

    @JavascriptInterface
    fun copyText(text: String) {
        listener.onTextCopied(text)
    }
}

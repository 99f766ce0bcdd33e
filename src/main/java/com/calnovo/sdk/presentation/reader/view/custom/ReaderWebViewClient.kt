/*
 * Routes page events from the reader's WebView to ReaderWebView and its listener. Every URL load
 * is intercepted and never followed inside the WebView. http, mailto and image-click URLs are
 * passed to matching listener callbacks. Once a page finishes loading, the HTML contents are
 * fetched and the presenter's JavaScript is applied. Load errors are logged on API 23+ and
 * reported through onLoadingError, and each error overload handles its own API range.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.annotation.TargetApi
import android.os.Build
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Uses ReaderWebView's class name, so messages from this client appear under the view's log tag.
 */
private val TAG = ReaderWebView::class.java.name

class ReaderWebViewClient(private val readerWebView: ReaderWebView) : WebViewClient() {

    /**
     * Older string-based overload, used by WebView before the request-based one existed.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String) = handleUri(url)

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ) =
        handleUri(request.url.toString())

    private fun handleUri(url: String): Boolean {
        when {
            url.startsWith("http") -> readerWebView.readerWebViewListener?.onHyperLinkClickedEvent(url)
            url.startsWith("mailto") -> readerWebView.readerWebViewListener?.onHyperLinkMailToClickedEvent(url)
            url.startsWith("calnovo-reader://imageClicked") -> readerWebView.readerWebViewListener?.onGalleryClicked(url)
        }
        return true
    }

    /**
     * getHtmlContents runs before applyJavascript, and both run only after the page has loaded, so
     * the script acts on a loaded DOM.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        with(readerWebView) {
            getHtmlContents()
            presenter.applyJavascript()
        }
    }

    /**
     * Request-based overload. Only this one logs the failing URL and description before notifying
     * the listener.
     */
    override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(webView, request, error)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.w(
                TAG,
                "Error loading webview.\nUrl: ${webView.originalUrl}\nError: ${request.url} -> ${error.description}"
            )
        }
        readerWebView.readerWebViewListener?.onLoadingError()
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            readerWebView.readerWebViewListener?.onLoadingError()
        }
    }

}

package com.calnovo.baseapplication.base.presentation.activity

/**
 * Status codes for WebViewActivity, saved in its instance state, so their values must stay stable.
 */
object ActivityConstants {
    internal val TAG: String = WebViewActivity::class.java.simpleName
    internal const val STATUS_BEGIN = 0

    /**
     * Status used to indicate that WebView is loading
     */
    internal const val STATUS_LOADING = 1

    /**
     * Status used to indicate that WebView is loaded
     */
    internal const val STATUS_LOADED = 2

    /**
     * Status used to indicate that an error occurred when loading the WebView
     */
    internal const val STATUS_ERROR = 3

    /**
     * Prefix compared against link URLs; its length is cut off to leave the bare address.
     */
    internal const val MAILTO = "mailto:"
}

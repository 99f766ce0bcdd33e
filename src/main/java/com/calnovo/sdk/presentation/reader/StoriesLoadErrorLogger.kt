/*
 * Error callback that logs any Throwable as a failed stories load, under HtmlReaderPresenter's
 * full class name.
 */
package com.calnovo.sdk.presentation.reader

import android.util.Log

private val TAG = HtmlReaderPresenter::class.java.name

internal object StoriesLoadErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Log.e(TAG, "Error loading Stories", it)
    }
}

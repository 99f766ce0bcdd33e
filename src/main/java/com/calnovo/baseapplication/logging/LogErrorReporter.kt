package com.calnovo.baseapplication.logging

import app.analytics.Analytics

/**
 * Passes errors to Analytics.logError. The two-argument overload takes the message from the
 * throwable.
 */
class LogErrorReporter : ErrorReporter {
    fun sendError(TAG: String, throwable: Throwable) {
        // A null throwable message is replaced with an empty string.
        sendError(TAG, throwable.message.orEmpty(), throwable)
    }

    override fun sendError(TAG: String, message: String, throwable: Throwable?) {
        Analytics.logError(TAG, message, throwable)
    }
}

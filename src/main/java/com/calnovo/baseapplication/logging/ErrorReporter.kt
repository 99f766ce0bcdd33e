/*
 * Declares a single way to report an error, with an optional throwable.
 */
package com.calnovo.baseapplication.logging

interface ErrorReporter {
    fun sendError(tag: String, message: String, throwable: Throwable? = null)
}

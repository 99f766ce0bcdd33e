/*
 * Contract for reporting a tagged error message with an optional throwable.
 */
package app.analytics.port

interface ErrorLogger : Tracker {
    fun logError(tag: String, message: String, throwable: Throwable?)
}

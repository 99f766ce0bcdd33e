/*
 * Extends the OkHttp logging callback with an enable switch and log clearing.
 */
package app.ui.log

import okhttp3.logging.HttpLoggingInterceptor

interface LogSink : HttpLoggingInterceptor.Logger {
    fun setEnabled(value: Boolean)
    fun isEnabled(): Boolean
    fun clearLogs()
}

/*
 * Records any throwable in Crashlytics, then logs the message as "E/tag: message"; with a null
 * instance, nothing happens.
 */
package app.analytics.crashlytics

import app.analytics.port.ErrorLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsErrorLogger(private val crashlytics: FirebaseCrashlytics?) : ErrorLogger {

    override fun logError(tag: String, message: String, throwable: Throwable?) {
        throwable?.let { crashlytics?.recordException(it) }
        crashlytics?.log("E/$tag: $message")
    }

}

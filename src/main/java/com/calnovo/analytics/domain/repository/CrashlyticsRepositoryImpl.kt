/*
 * Gives crash reports the shared FirebaseCrashlytics instance: createTracker wraps it in a
 * CrashlyticsErrorLogger, login tags reports with the user id, and the other lifecycle calls do
 * nothing.
 */
package com.calnovo.analytics.domain.repository

import app.analytics.crashlytics.CrashlyticsErrorLogger
import app.analytics.port.Tracker
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsRepositoryImpl : AnalyticsRepository {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun createTracker(): Tracker {
        return CrashlyticsErrorLogger(crashlytics)
    }

    override fun login(userId: Long) {
        // The numeric id is sent as its decimal string, so 42 becomes "42".
        crashlytics?.setUserId(userId.toString())
    }

    override fun logout() {}

    override fun registerSessionStart() {}

    override fun initialize(listener: (Int.() -> Unit)?) {}
}

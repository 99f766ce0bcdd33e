/*
 * Supplies Firebase Analytics trackers built on the application; login, logout, session start and
 * initialize do nothing.
 */
package com.calnovo.analytics.domain.repository

import android.app.Application
import app.analytics.firebase.FirebaseAnalyticsTracker
import app.analytics.port.Tracker

class FirebaseRepositoryImpl(private val application: Application) : AnalyticsRepository {

    override fun createTracker(): Tracker {
        // Each call builds a new tracker instance.
        return FirebaseAnalyticsTracker(application)
    }

    override fun login(userId: Long) {}

    override fun logout() {}

    override fun registerSessionStart() {}

    override fun initialize(listener: (Int.() -> Unit)?) {}
}

/*
 * Declares the analytics lifecycle calls: setup with an error callback, user login and logout, and
 * session start.
 */
package com.calnovo.baseapplication.analytics

interface AnalyticsTracker {

    val trackers: List<app.analytics.port.Tracker>
    fun initialize(errorAction: (Int) -> Unit)
    fun login(userId: Long)
    fun logout()
    fun registerSessionStart()
}

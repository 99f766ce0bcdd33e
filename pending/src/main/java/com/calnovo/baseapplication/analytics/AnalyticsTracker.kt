package com.calnovo.baseapplication.analytics

/**
 * Contract shared by the composite tracker and the analytics modules it gathers.
 */
interface AnalyticsTracker {

    val trackers: List<app.core.analytics.sdk.domain.port.Tracker>
    fun initialize(errorAction: (Int) -> Unit)
    fun login(userId: Long)
    fun logout()
    fun registerSessionStart()
}

package com.calnovo.analytics.domain.repository

import app.analytics.port.Tracker

/**
 * Central point where we initialize and track events in different analytics modalities.
 */
interface AnalyticsRepository {

    /**
     * Creates a new tracker abstraction for this
     * modality of analytics.
     */
    fun createTracker(): Tracker

    /**
     * Registers login process.
     *
     * @param userId User Id.
     */
    fun login(userId: Long)

    /**
     * Registers logout process.
     */
    fun logout()

    /**
     * Registers the initial session of the app. This may trigger
     * some tasks to be performed. Depending on the specific implementation.
     */
    fun registerSessionStart()

    /**
     * Initializes the SDK of this analytics modality.
     *
     * @param listener Optional listener handed over to the SDK initialization.
     */
    fun initialize(listener: (Int.() -> Unit)?)
}

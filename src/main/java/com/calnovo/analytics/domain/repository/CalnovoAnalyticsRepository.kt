package com.calnovo.analytics.domain.repository

/**
 * The name the sharing, issue and purchase screens give the event tracker.
 */
typealias CalnovoAnalyticsRepository = EventTracker

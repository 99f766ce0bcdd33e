package com.calnovo.baseapplication.analytics

/**
 * The application's tracker: [CompositeTracker] fans each call out to the analytics modules.
 */
interface Tracker : AnalyticsTracker

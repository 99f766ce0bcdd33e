/*
 * Contract for logging a named event with string key-value data.
 */
package app.analytics.port

interface EventTracker : Tracker {
    fun trackEvent(eventName: String, customData: Map<String, String>)
}

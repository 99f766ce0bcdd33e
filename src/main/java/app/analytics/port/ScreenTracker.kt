/*
 * Contract for logging a screen by group and name, with extra data.
 */
package app.analytics.port

interface ScreenTracker : Tracker {
    fun trackScreen(screenGroup: String, screenName: String, customData: Map<String, String>)
}

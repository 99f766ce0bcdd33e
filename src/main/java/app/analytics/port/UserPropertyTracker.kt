/*
 * Contract for pushing the current user properties to a tracking backend.
 */
package app.analytics.port

interface UserPropertyTracker : Tracker {
    fun setUserProperties()
}

/*
 * Gives one fixed log tag, the repository class's qualified name.
 */
package app.analytics.android

object LogTag {
    private val tag = AndroidAnalyticsRepository::class.java.name

    fun getTag() = tag
}

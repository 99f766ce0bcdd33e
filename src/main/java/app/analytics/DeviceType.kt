/*
 * Fixed device kinds, each with the label sent as DeviceType.
 */
package app.analytics

sealed class DeviceType(private val label: String) {
    object Tablet : DeviceType("Tablet")
    object Mobile : DeviceType("Mobile")

    fun getLabel(): String = label
}

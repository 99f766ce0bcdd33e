/*
 * Fixed orientations, each with the label DeviceInfo reports.
 */
package app.analytics

sealed class Orientation(private val label: String) {

    object Portrait: Orientation("Portrait")

    object Landscape: Orientation("Landscape")

    fun getLabel(): String = label
}

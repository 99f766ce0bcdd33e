/*
 * Builds a new map of device properties from the current configuration on each call; it holds just
 * the orientation label.
 */
package app.analytics

import android.app.Application
import android.content.res.Configuration

object DeviceInfo {

    enum class DeviceInfoKey(private val value: String) {
        DEVICE_ORIENTATION("DeviceOrientation");

        fun getValue() = value
    }

    fun getDeviceProperties(application: Application): HashMap<String, String> {
        val deviceProperties = HashMap<String, String>()
        val orientation = application.resources.configuration.orientation
        // Any value other than portrait, including undefined, is reported as Landscape.
        val deviceOrientation = if (orientation == Configuration.ORIENTATION_PORTRAIT)
            Orientation.Portrait
        else
            Orientation.Landscape
        deviceProperties[DeviceInfoKey.DEVICE_ORIENTATION.getValue()] = deviceOrientation.getLabel()
        return deviceProperties
    }
}

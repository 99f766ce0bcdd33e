/*
 * Shared log tag and fallback text for values that cannot be read.
 */
package com.calnovo.baseapplication.device.info

object SystemInfoConstants {
    val TAG: String = SystemInfoProvider::class.java.simpleName
    internal const val NOT_AVAILABLE = "Not available"
}

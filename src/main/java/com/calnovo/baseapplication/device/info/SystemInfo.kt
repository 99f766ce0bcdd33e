/*
 * Describes device, storage, network, battery, locale and app details, each exposed as a read-only
 * display string.
 */
package com.calnovo.baseapplication.device.info

interface SystemInfo {

    val totalSpace: String

    val freeSpace: String

    val appName: String

    val appVersion: String

    val coreVersion: String

    val platform: String

    val deviceInformation: String

    val androidVersion: String

    val deviceModel: String

    val networkType: String

    val batteryLevel: String

    val countryCode: String

    val language: String
}

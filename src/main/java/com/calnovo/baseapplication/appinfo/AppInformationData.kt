/*
 * Holds app, device, storage, network and locale details as plain strings, with data-class
 * equality, copy and toString.
 */
package com.calnovo.baseapplication.appinfo

data class AppInformationData(
    val appName: String,
    val platform: String,
    val deviceInformation: String,
    val androidVersion: String,
    val deviceModel: String,
    val appVersion: String,
    val coreVersion: String,
    val batteryLevel: String,
    val totalSpace: String,
    val freeSpace: String,
    val networkType: String,
    val countryCode: String,
    val language: String
)

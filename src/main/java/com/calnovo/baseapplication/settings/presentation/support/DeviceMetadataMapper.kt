/*
 * Turns a DeviceMetadataView into two text forms: a readable block of labelled lines for an email
 * body, and a URL-encoded query string with the same fields under two-letter keys. Both methods
 * read the same fourteen fields in the same order and hold no state.
 */
package com.calnovo.baseapplication.settings.presentation.support

import f.k.d.c.metadata.DeviceMetadataView
import java.net.URLEncoder

class DeviceMetadataMapper {
    /**
     * Every line starts with a newline, so the result opens with a line break. Here authOptions is
     * inserted through its own toString, unlike the comma-joined form in the query string.
     */
    fun mapDeviceMetadataToEmailContent(deviceMetadataView: DeviceMetadataView) =
        "\nMagazine App Name: ${deviceMetadataView.appName}" +
            "\nPlatform: ${deviceMetadataView.platform}" +
            "\nDevice: ${deviceMetadataView.deviceModel}" +
            "\nOS: ${deviceMetadataView.androidVersion}" +
            "\nApp Version: ${deviceMetadataView.appVersion}" +
            "\nCode Version: ${deviceMetadataView.coreVersion}" +
            "\nNetwork type: ${deviceMetadataView.networkType}" +
            "\nUserId: ${deviceMetadataView.userId}" +
            "\nAuth Options: ${deviceMetadataView.authOptions}" +
            "\nBattery Level: ${deviceMetadataView.batteryLevel}" +
            "\nTotal space: ${deviceMetadataView.totalSpace}" +
            "\nFree space: ${deviceMetadataView.freeSpace}" +
            "\nCountry Code: ${deviceMetadataView.countryCode}" +
            "\nLanguage: ${deviceMetadataView.language}"

    /**
     * Every value is encoded by URLEncoder in UTF-8, so spaces become '+' and commas become '%2C'.
     * For example, auth options google and email join to 'google, email' and encode to
     * 'google%2C+email'. Pairs are separated by '&' with none after the last one, and no leading
     * '?' is added.
     */
    fun mapDeviceMetadataToQueryParams(deviceMetadataView: DeviceMetadataView) =
        StringBuilder()
            .append("an=${URLEncoder.encode(deviceMetadataView.appName, Charsets.UTF_8.name())}&")
            .append("pl=${URLEncoder.encode(deviceMetadataView.platform, Charsets.UTF_8.name())}&")
            .append("de=${URLEncoder.encode(deviceMetadataView.deviceModel, Charsets.UTF_8.name())}&")
            .append("os=${URLEncoder.encode(deviceMetadataView.androidVersion, Charsets.UTF_8.name())}&")
            .append("av=${URLEncoder.encode(deviceMetadataView.appVersion, Charsets.UTF_8.name())}&")
            .append("cv=${URLEncoder.encode(deviceMetadataView.coreVersion, Charsets.UTF_8.name())}&")
            .append("nt=${URLEncoder.encode(deviceMetadataView.networkType, Charsets.UTF_8.name())}&")
            .append("ui=${URLEncoder.encode(deviceMetadataView.userId, Charsets.UTF_8.name())}&")
            .append(
                "ao=${URLEncoder.encode(deviceMetadataView.authOptions.joinToString(", "), Charsets.UTF_8.name())}&",
            )
            .append("bl=${URLEncoder.encode(deviceMetadataView.batteryLevel, Charsets.UTF_8.name())}&")
            .append("st=${URLEncoder.encode(deviceMetadataView.totalSpace, Charsets.UTF_8.name())}&")
            .append("sf=${URLEncoder.encode(deviceMetadataView.freeSpace, Charsets.UTF_8.name())}&")
            .append("cc=${URLEncoder.encode(deviceMetadataView.countryCode, Charsets.UTF_8.name())}&")
            .append("la=${URLEncoder.encode(deviceMetadataView.language, Charsets.UTF_8.name())}")
            .toString()
}

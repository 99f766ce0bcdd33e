/*
 * Holds min_android_version from the version JSON, left null when the key is absent.
 */
package com.calnovo.services.version.dto

import com.google.gson.annotations.SerializedName

data class VersionDto(
    @SerializedName("min_android_version")
    val minVersion: String?
)

/*
 * Describes a device to register: its name, last-seen time as a string, operating system, udid and
 * an integer platform code.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class CreateDeviceRequestDto(
        @SerializedName("name")
        val name: String,
        @SerializedName("last_seen_at")
        val lastSeenAt: String,
        @SerializedName("os")
        val os: String,
        @SerializedName("udid")
        val udid: String,
        @SerializedName("platform")
        val platform: Int)

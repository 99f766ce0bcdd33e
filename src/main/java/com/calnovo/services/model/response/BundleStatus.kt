/*
 * Gson turns status strings into these constants; no constant uses "2".
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

enum class BundleStatus {
    @SerializedName("0")
    INACTIVE,

    @SerializedName("1")
    ACTIVE,

    @SerializedName("3")
    EXPIRED
}

/*
 * Links a remote identifier to a user for an external app and handler, with all four fields
 * required strings.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class ExternalSyncDto(
        @SerializedName("remote_identifier")
        val remoteIdentifier: String,
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("external_app_id")
        val externalAppId: String,
        @SerializedName("external_handler")
        val externalHandler: String
)

/*
 * Carries an external authentication response; app, handler, remote identifier and user are
 * non-null strings, while description and callback may be absent.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ExternalAuthResponseDto(
    @SerializedName("external_app_id") val externalAppId: String,
    @SerializedName("external_handler") val externalHandler: String,
    @SerializedName("description") val description: String?,
    @SerializedName("remote_identifier") val remoteIdentifier: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("callback") val callback: String?
)

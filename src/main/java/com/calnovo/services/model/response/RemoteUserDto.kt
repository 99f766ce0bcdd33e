/*
 * Pairs a user's email with a numeric registration status, both read from JSON.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class RemoteUserDto(
    @SerializedName("registration_status")
    val registrationStatus: Int,
    @SerializedName("email")
    val email: String
)

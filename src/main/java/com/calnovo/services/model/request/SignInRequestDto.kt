/*
 * Immutable sign-in body pairing a project id with the email and password credentials.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class SignInRequestDto(
    @SerializedName("project_id")
    val projectId: Int,

    @SerializedName("email")
    val email: String,

    @SerializedName("password")
    val password: String
)

package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Model to recover users.
 */
class ForgotPasswordRequestDto(
        @SerializedName("project_id")
        var projectId: Int,
        @SerializedName("directory_id")
        var directoryId: Int,
        @SerializedName("email")
        var email: String)

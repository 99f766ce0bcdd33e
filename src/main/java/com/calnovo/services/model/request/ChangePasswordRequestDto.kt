/*
 * Holds a password change request: the project and directory ids, the current email and password,
 * and the new password.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * All five fields are required and non-null, and Gson writes them under the snake_case keys shown.
 */
data class ChangePasswordRequestDto(@SerializedName("project_id")
                                    val projectId: Int,
                                    @SerializedName("directory_id")
                                    val directoryId: Int,
                                    @SerializedName("current_email")
                                    val currentEmail: String,
                                    @SerializedName("current_password")
                                    val currentPassword: String,
                                    @SerializedName("password")
                                    val password: String)

/*
 * Result of a sign-up request, holding the nested user plus the record's own id, email, status and
 * project, newsstand and user ids.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

class SignUpResponseDto {
    /**
     * Reading this throws if the response had no user key.
     */
    @SerializedName("user")
    lateinit var user: UserResponseDto

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("email")
    var email: String? = null

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("project_id")
    var projectId: Int = 0

    @SerializedName("newsstand_id")
    var newsstandId: Int = 0

    @SerializedName("user_id")
    var userId: Long = 0

    @SerializedName("legacy_identifier")
    var legacyIdentifier: String? = null
}

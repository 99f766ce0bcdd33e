/*
 * Sign-up request body with two constructors: one takes a remote identifier and the other does
 * not. Email and password are non-null and have no initializer, so every constructor must assign
 * them, and both do. The remaining fields have defaults. remoteIdentifier therefore stays null
 * when the shorter constructor is used, and allow_marketing falls back to false only if it is not
 * set.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

class SignUpRequestDto {
    @SerializedName("remote_identifier")
    var remoteIdentifier: String? = null
    @SerializedName("project_id")
    var projectId: Int = 0
    @SerializedName("application_id")
    var applicationId: Int = 0
    /**
     * Non-null with no default, so any new constructor must assign it or the class will not
     * compile.
     */
    @SerializedName("email")
    var email: String
    @SerializedName("password")
    var password: String
    /**
     * Serialized as allow_marketing even though the Kotlin property is named isAllowMarketing.
     */
    @SerializedName("allow_marketing")
    var isAllowMarketing = false
    @SerializedName("directory_id")
    var directoryId: Int = 0

    constructor(projectId: Int,
                applicationId: Int,
                email: String,
                password: String,
                remoteIdentifier: String?,
                allowMarketing: Boolean,
                directoryId: Int) {
        this.projectId = projectId
        this.applicationId = applicationId
        this.email = email
        this.password = password
        this.remoteIdentifier = remoteIdentifier
        this.isAllowMarketing = allowMarketing
        this.directoryId = directoryId
    }

    /**
     * Leaves remoteIdentifier at null, which Gson omits by default.
     */
    constructor(projectId: Int,
                applicationId: Int,
                email: String,
                password: String,
                allowMarketing: Boolean,
                directoryId: Int) {
        this.projectId = projectId
        this.applicationId = applicationId
        this.email = email
        this.password = password
        this.isAllowMarketing = allowMarketing
        this.directoryId = directoryId
    }
}

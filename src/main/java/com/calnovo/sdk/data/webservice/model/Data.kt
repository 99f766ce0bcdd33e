/*
 * Two nullable password fields, keyed by property name since no @SerializedName.
 */
package com.calnovo.sdk.data.webservice.model

data class Data(
    val legacy_password: String?,
    val password: String?
)

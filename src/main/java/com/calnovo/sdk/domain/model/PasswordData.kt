/*
 * Holds two nullable password strings, legacy_password and password.
 */
package com.calnovo.sdk.domain.model

data class PasswordData(
    val legacy_password: String?,
    val password: String?
)

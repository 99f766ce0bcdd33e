/*
 * Holds one access token with its type and expiry instant.
 */
package com.calnovo.sdk.data.webservice

import java.util.Date

class ApiToken(
    private val accessToken: String,
    private val tokenType: String,
    private val expireAt: Long
) {

    fun getAuthorizationHeader() = "$tokenType $accessToken"

    /**
     * expireAt counts epoch milliseconds.
     */
    fun hasExpired() = Date(expireAt).before(Date())
}

/*
 * Contract for storing token fields, reading a nullable ApiToken, and suspending to request a
 * TokenDto from a supplied OauthApi.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.webservice.ApiToken
import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.sdk.data.webservice.model.TokenDto

interface TokenRepository {
    fun putTokenData(accessToken: String, tokenType: String, expiresAt: Long)
    fun getApiToken(): ApiToken?
    suspend fun requestApiToken(api: OauthApi): TokenDto
}

/*
 * Caches the API token in memory on top of values persisted through UserRepository: getApiToken
 * lazily rebuilds it from the stored fields, putTokenData writes both the store and the cache, and
 * requestApiToken asks OauthApi for a new client-credentials token using the configured client id
 * and secret.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.data.webservice.ApiToken
import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.sdk.data.webservice.model.TokenDto
import com.calnovo.sdk.domain.repository.TokenRepository
import com.calnovo.sdk.domain.repository.UserRepository

internal class TokenRepositoryImpl constructor(
    private val userRepository: UserRepository,
    private val calnovoApiConfiguration: CalnovoApiConfiguration
) : TokenRepository {

    /**
     * Null until first loaded or put; once set, it is returned without rereading the store.
     */
    private var currentToken: ApiToken? = null

    override fun getApiToken(): ApiToken? {
        if (currentToken == null) {
            val accessToken = userRepository.getAccessToken()
            // Without a stored access token nothing is cached, so later calls read the store
            // again.
            if (accessToken != null) {
                val tokenType = userRepository.getTokenType()
                val tokenExpiresAt = userRepository.getTokenExpiresAt()
                currentToken = ApiToken(accessToken, tokenType, tokenExpiresAt)
            }
        }

        return currentToken
    }

    override fun putTokenData(accessToken: String, tokenType: String, expiresAt: Long) {
        userRepository.setAccessToken(accessToken)
        userRepository.setTokenType(tokenType)
        userRepository.setTokenExpiresAt(expiresAt)
        currentToken = ApiToken(accessToken, tokenType, expiresAt)
    }

    override suspend fun requestApiToken(api: OauthApi): TokenDto {
        return api.clientToken(calnovoApiConfiguration.clientId, calnovoApiConfiguration.clientSecret, "client_credentials")
    }
}

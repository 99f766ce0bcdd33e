/*
 * Hands out the stored API token, and fetches and stores a new one from OauthApi whenever the
 * stored one is missing or expired.
 */
package com.calnovo.sdk.data.webservice

import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.sdk.domain.repository.TokenRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class TokenManager @Inject constructor(
    private val tokenRepository: TokenRepository
) {

    /**
     * Blocks the caller until the suspend request finishes. expireIn seconds become epoch
     * milliseconds, so 3600 adds 3,600,000 to now.
     */
    private fun updateToken(api: OauthApi) = runBlocking {
        val token = tokenRepository.requestApiToken(api)
        tokenRepository.putTokenData(
            accessToken = token.accessToken,
            tokenType = token.type,
            expiresAt = System.currentTimeMillis() + (token.expireIn * 1000)
        )
    }

    fun getApiToken(oauthApi: OauthApi): ApiToken? {
        var apiToken = tokenRepository.getApiToken()
        if (apiToken == null || apiToken.hasExpired()) {
            updateToken(oauthApi)
            apiToken = tokenRepository.getApiToken()
        }
        return apiToken
    }
}

/*
 * Fulfils UserVerifier by forwarding each call unchanged to one API: email checks go to the
 * newsstand API and identity lookups go to the account API, with the remote user returned as
 * received.
 */
package com.calnovo.baseapplication.authentication.gigya

import app.network.api.AccountApi
import app.network.api.NewsstandApi
import com.calnovo.services.model.response.RemoteUserDto

class UserVerifierImpl(
    private val newsstandsService: NewsstandApi,
    private val authenticationService: AccountApi
) : UserVerifier {

    override suspend fun verifyEmail(newsstandId: Int, email: String) =
        newsstandsService.validateRegisteredEmail(newsstandId, email)

    override suspend fun verifyIdentity(newsstandId: Int, localIdentifier: String) =
        authenticationService.fetchRemoteUser(newsstandId, localIdentifier)
}

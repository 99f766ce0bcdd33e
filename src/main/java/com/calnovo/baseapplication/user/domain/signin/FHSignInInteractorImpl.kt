/*
 * Completes a sign-in from an external auth response. It saves the response's identity fields into
 * user preferences, optionally calls the account API with a URL built from the host and the
 * callback, and then hands off to the common sign-in step. The remote identifier passes through
 * the formatter before it is saved. The common step gets a minimal user object built from the
 * response's user id.
 */
package com.calnovo.baseapplication.user.domain.signin

import app.network.api.AccountApi
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import com.sew.news.R
import com.calnovo.baseapplication.remoteid.format.IdentityRemoteIdFormatter
import com.calnovo.services.model.response.ExternalAuthResponseDto
import com.calnovo.services.model.response.UserResponseDto

class FHSignInInteractorImpl(
    private val authenticationRepository: AccountApi,
    private val userManagerRepository: UserPreferences,
    private val commonSignInInteractor: CommonSignInInteractor,
    private val resourcesRepository: ResourceProvider,
    private val fhRemoteIdFormatter: IdentityRemoteIdFormatter,
    private val signInType: String
) : FhSignInInteractor {

    override suspend fun handleSignIn(externalAuthResponseDto: ExternalAuthResponseDto) {
        with(userManagerRepository) {
            externalAuthResponseDto.apply {
                // The remote identifier is formatted before it is saved.
                saveRemoteIdentifier(fhRemoteIdFormatter.format(remoteIdentifier))
                setAppId(externalAppId)
                setExternalHandler(externalHandler)

                // This is skipped entirely when the response has no callback, so no account call
                // is made.
                callback?.let {
                    // For example, a callback "/a" gives host + "a" and "a" also gives host + "a".
                    // Only one character is removed, so "//a" gives host + "/a".
                    val domain: String = resourcesRepository.getFormattedString(R.string.zenith_host)
                    // A leading slash is dropped before appending the callback to the host
                    val url: String = if (it.startsWith("/")) domain + it.removeRange(IntRange(0, 0)) else domain + it
                    authenticationRepository.resendActivationEmail(url)
                }
            }
            // Only id and email are set. The id is the response's userId converted to Long, the
            // email is a single space, and signInType comes from the constructor.
            commonSignInInteractor.decorateSignIn(UserResponseDto().apply {
                id = externalAuthResponseDto.userId.toLong()
                email = " "
            }, signInType)
        }
    }
}

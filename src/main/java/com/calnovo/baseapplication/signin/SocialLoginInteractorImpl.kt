/*
 * Logs a user in from a social token. The stored newsstand id and the token fetch the backend
 * user, which goes to the shared sign-in step with the configured sign-in type. Login state and
 * logout go straight to the provider session.
 */
package com.calnovo.baseapplication.signin

import app.paywall.config.user.UserPreferences
import app.network.api.AccountApi
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor

class SocialLoginInteractorImpl constructor(
    private val userManagerRepository: UserPreferences,
    private val authenticationService: AccountApi,
    private val socialFacebookRepository: LoginSession,
    private val commonSignInInteractor: CommonSignInInteractor,
    private val signInType: String
) : LoginInteractor {

    override fun isUserLogged(): Boolean {
        return socialFacebookRepository.isUserLogged()
    }

    override suspend fun loginUser(socialToken: String) {
        val newsstandId = userManagerRepository.getNewsstandId()

        val userResponseDto =
            authenticationService.fetchUserByToken(newsstandId, socialToken)

        // Runs only if the fetch returns. A thrown error skips every sign-in step.
        commonSignInInteractor.decorateSignIn(userResponseDto, signInType)

    }

    override fun logoutUser() {
        socialFacebookRepository.logoutUser()
    }
}

/*
 * Coordinates Auth0 sign-in in two steps. Opening the screen passes the held activity to the
 * authenticator. signIn later fetches the user profile from the user API and passes it to the
 * common sign-in step, tagged with the analytics sign-in label given at construction.
 * decorateSignIn runs only after the fetch returns. An exception from the fetch propagates to the
 * caller.
 */
package com.calnovo.baseapplication.signin

import android.app.Activity
import app.paywall.config.user.UserPreferences
import app.network.api.UserApi
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor
import com.calnovo.services.model.response.UserResponseDto

class Auth0AuthenticationInteractorImpl(
    private val activity: Activity,
    private val auth0AuthenticationRepository: Auth0Authenticator,
    private val auth0AuthenticationService: UserApi,
    private val commonSignInInteractor: CommonSignInInteractor,
    private val userManagerRepository: UserPreferences,
    private val calnovoAnalyticsRepository: EventTracker,
    private val analyticsSignIn: String
) : SignInCoordinator {

    override fun openAuthenticationScreen() {
        auth0AuthenticationRepository.authenticate(activity)
    }

    override suspend fun signIn(accountId: Int, sessionId: Int, token: String) {
        // The newsstand id from preferences is sent with the account, session and token in the
        // profile request.
        val newsstandId = userManagerRepository.getNewsstandId()
        val userProfile: UserResponseDto =
            auth0AuthenticationService.fetchUser(accountId, sessionId, newsstandId, token)

        commonSignInInteractor.decorateSignIn(userProfile, analyticsSignIn)
    }
}

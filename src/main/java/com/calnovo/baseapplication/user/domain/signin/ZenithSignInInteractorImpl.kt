/*
 * Signs in through AccountApi inside TaskLauncher.retryIO and hands the response to
 * CommonSignInInteractor with the injected analytics sign-in type. Auth options come from the
 * configuration's Zenith sign-up list.
 */
package com.calnovo.baseapplication.user.domain.signin

import app.coroutine.TaskLauncher
import app.network.api.AccountApi
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.baseapplication.signin.AuthViewType

class ZenithSignInInteractorImpl(
    private val authenticationService: AccountApi,
    private val authenticationConfigurationInteractor: AuthConfiguration,
    private val commonSignInInteractor: CommonSignInInteractor,
    private val analyticsSignInType: String,
) : SignInInteractor {
    override fun getProperAuthOptions(): List<Int> = authenticationConfigurationInteractor.authViewTypeSignUpZenith

    /**
     * Empty map, so no view type gets replacement text.
     */
    override fun overrideTexts(): Map<AuthViewType, Int> = mapOf()

    override suspend fun signIn(
        email: String,
        password: String,
    ) {
        TaskLauncher.retryIO {
            authenticationService
                .signIn(
                    email = email,
                    password = password,
                ).run {
                    // run makes the API response the receiver, so this is the response passed on
                    // for decoration.
                    commonSignInInteractor.decorateSignIn(this, analyticsSignInType)
                }
        }
    }
}

package com.calnovo.baseapplication.user.domain.signin

import app.network.api.GigyaApi
import app.coroutine.TaskLauncher
import com.sew.news.R
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.baseapplication.signin.AuthViewType
import com.calnovo.baseapplication.authentication.gigya.SignupInteractor

/**
 * Signs a user in with email and password through the Gigya API. It then exchanges the returned
 * account's uid, timestamp and signature for a user through the signup interactor, and passes that
 * user to the common sign-in step. The auth view options come from the auth configuration. The UI
 * text overrides are a fixed map from view type to string resource.
 */
class GigyaSignInInteractorImpl(
    private val authenticationConfigurationInteractor: AuthConfiguration,
    private val gigyaAuthenticationService: GigyaApi,
    private val gigyaAuthenticationInteractor: SignupInteractor,
    private val commonSignInInteractor: CommonSignInInteractor,
    private val analyticsSignInType: String
) : SignInInteractor {
    /**
     * Returns the Gigya sign-up view setting held by the auth configuration.
     */
    override fun getProperAuthOptions() = authenticationConfigurationInteractor.authViewTypeSignUpGigya

    override suspend fun signIn(email: String, password: String) {
        // The sign-in, signup and decoration calls all run inside one retryIO block, so whatever
        // that block repeats covers the whole chain together.
        TaskLauncher.retryIO {
            // The !! operators throw a NullPointerException if uid, signatureTimestamp or
            // uidSignature is null. The timestamp is passed to signup as a string.
            gigyaAuthenticationService.signIn(email, password).also { account ->
                gigyaAuthenticationInteractor.signup(
                    account.uid!!,
                    account.signatureTimestamp!!.toString(),
                    account.uidSignature!!
                ).also { user ->
                    commonSignInInteractor.decorateSignIn(user, analyticsSignInType)
                }
            }
        }
    }

    /**
     * A new HashMap is built on each call, with one string resource per AuthViewType key.
     */
    override fun overrideTexts() = hashMapOf(
        AuthViewType.SignInAuthViewType to R.string.gigya_sign_in_title,
        AuthViewType.SignUpAuthViewType to R.string.gigya_sign_in_text,
        AuthViewType.SignUpGigyaAuthViewType to R.string.gigya_sign_in_button,
        AuthViewType.AuthViewTypeBack to R.string.gigya_email_hint,
        AuthViewType.AuthViewTypeRegister to R.string.gigya_password_hint,
        AuthViewType.AuthViewTypeError to R.string.gigya_forgot_password_label
    )
}

/*
 * Starts the Auth0 web login from an activity and, on success, hands the access token to the
 * navigator for the app's own authentication step. Before start is called, the provider is set up
 * with a custom scheme, an audience built from the Auth0 domain resource and an OpenID profile
 * scope. Both failure callbacks only log, so no navigation happens and the caller gets no signal.
 */
package com.calnovo.baseapplication.auth0

import android.app.Activity
import android.app.Dialog
import android.util.Log
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.AuthCallback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.sew.news.R
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.signin.Auth0Authenticator

private const val AUTH0_AUDIENCE = "https://%s/userinfo"
private const val AUTH0_SCHEME = "pling"
private const val AUTH0_SCOPE = "openid profile"
private val TAG: String = Auth0AuthenticatorImpl::class.java.simpleName

class Auth0AuthenticatorImpl(
    private val navigator: AppNavigator
) : Auth0Authenticator {

    override fun authenticate(activity: Activity) {
        val account = WebAuthProvider.init(activity)
            .apply {
                withScheme(AUTH0_SCHEME)
                withAudience(String.format(AUTH0_AUDIENCE, activity.resources.getString(R.string.com_auth0_domain)))
                withScope(AUTH0_SCOPE)
            }

        account.start(activity, object : AuthCallback {
            override fun onSuccess(result: Credentials) {
                // A null access token becomes an empty string, so navigation still happens, with
                // an empty token.
                val token: String = result.accessToken ?: ""
                navigator.navigateToPlingAuthentication(token)
            }

            override fun onFailure(dialog: Dialog) {
                Log.e(TAG, "Auth0 Unexpected error")
            }

            override fun onFailure(exception: AuthenticationException) {
                Log.e(TAG, "Auth0 Unexpected error", exception)
            }
        })
    }
}

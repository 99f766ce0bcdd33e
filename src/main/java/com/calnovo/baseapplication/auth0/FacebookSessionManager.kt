/*
 * Reports and ends a Facebook login session, and guards each call on whether the Facebook SDK has
 * been initialized.
 */
package com.calnovo.baseapplication.auth0

import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.calnovo.baseapplication.signin.LoginSession

class FacebookSessionManager : LoginSession {

    override fun isUserLogged(): Boolean =
        if (FacebookSdk.isInitialized()) {
            AccessToken.getCurrentAccessToken() != null
        } else {
            // Without an initialized SDK the user counts as logged in, and logoutUser then does
            // nothing.
            true
        }

    override fun logoutUser() {
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut()
        }
    }
}

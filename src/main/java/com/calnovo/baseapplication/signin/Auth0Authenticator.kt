/*
 * Abstracts starting an external Auth0 login flow from a given activity.
 */
package com.calnovo.baseapplication.signin

import android.app.Activity

interface Auth0Authenticator {
    fun authenticate(activity: Activity)
}

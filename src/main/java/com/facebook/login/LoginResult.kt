package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * Contains the result of a Login Manager `logIn` call.
 *
 * @property accessToken The new access token.
 * @property recentlyGrantedPermissions The permissions that were just granted.
 * @property recentlyDeniedPermissions The permissions that were just denied.
 */
data class LoginResult @JvmOverloads constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)

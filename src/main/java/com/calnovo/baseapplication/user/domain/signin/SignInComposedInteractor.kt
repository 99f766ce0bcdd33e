/*
 * Declares a suspend sign-in that takes an email and a password.
 */
package com.calnovo.baseapplication.user.domain.signin

interface SignInComposedInteractor {
    suspend fun signIn(email: String, password: String)
}

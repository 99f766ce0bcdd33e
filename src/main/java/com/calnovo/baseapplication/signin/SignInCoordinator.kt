/*
 * Splits sign-in into opening the login screen and a later suspending sign-in with the resulting
 * account, session and token.
 */
package com.calnovo.baseapplication.signin

interface SignInCoordinator {
    fun openAuthenticationScreen()

    suspend fun signIn(accountId: Int, sessionId: Int, token: String)
}

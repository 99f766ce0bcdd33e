/*
 * Contract for checking login state, suspending token login and plain logout.
 */
package com.calnovo.baseapplication.signin

interface LoginInteractor {
    fun isUserLogged(): Boolean
    suspend fun loginUser(socialToken: String)
    fun logoutUser()
}

/*
 * Contract for a provider session that reports login state and logs out.
 */
package com.calnovo.baseapplication.signin

interface LoginSession {
    fun isUserLogged(): Boolean
    fun logoutUser()
}

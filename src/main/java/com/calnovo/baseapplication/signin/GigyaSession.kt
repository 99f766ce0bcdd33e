/*
 * Contract to report whether such a session exists and to suspend while logging it out.
 */
package com.calnovo.baseapplication.signin

interface GigyaSession {

    fun hasGigya(): Boolean

    suspend fun logoutUser()
}
